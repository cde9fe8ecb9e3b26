/*
 * Fragment base for presenter-backed screens. It inflates getLayout(), creates the loading dialog
 * and calls initVariable in onCreateView. It then injects views, attaches the presenter and calls
 * initEventAndData in onViewCreated, and detaches the presenter in onDestroy.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.dialog.LoadingDialog;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected Context mContext;
    protected T mPresenter;
    protected Activity mActivity;
    protected View mView;
    protected LoadingDialog mDialog;

    public BaseFragment() {
        super();
    }

    @Override public void onAttach(Context context) {
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        this.mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied from a
        // container.
        mView = inflater.inflate(getLayout(), null);
        mDialog = new LoadingDialog(mContext, R.style.dialog_new);
        initVariable();
        return mView;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are injected first, so the presenter and initEventAndData can use them.
        ButterKnife.inject(this, mView);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // A null presenter is allowed; attach and detach are then both skipped.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int getLayout();

    protected abstract T getPresenter();

    protected abstract void initVariable();

    protected abstract void initEventAndData();
}
