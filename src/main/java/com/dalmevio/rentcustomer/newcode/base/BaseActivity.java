/*
 * Activity base that creates a loading dialog and the presenter once views are injected, attaching
 * this activity as the presenter's view, and detaches it again in onDestroy. When getPresenter
 * returns null, neither attach nor detach happens.
 */
package com.dalmevio.rentcustomer.newcode.base;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.dialog.LoadingDialog;

/**
 * 带Presenter和加载框的Activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    protected T mPresenter;
    protected LoadingDialog mDialog;

    /**
     * Runs from SimpleActivity.onCreate before initVariable, so both init methods can use
     * mPresenter and mDialog.
     */
    @Override
    protected void onViewInjected() {
        mDialog = new LoadingDialog(this, R.style.dialog_new);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract T getPresenter();
}
