/*
 * Runs the profile screen: it shows the user's name and avatar when the presenter calls back,
 * routes menu actions to other screens, and hosts a share panel. initVariable builds the share
 * view first. initEventAndData then asks the presenter to register events and set up by login
 * status, which leads to showUserName, showUserAvatar or showUserUnLogin. Actions that need an
 * account go through checkLogin, which opens login instead when the user is logged out. The host
 * can query and close the share panel through isShowShare and closeShare, and activity results are
 * forwarded to it.
 */
package com.dalmevio.rentcustomer.newcode.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.galmerel.module.share.view.ShareView;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.BaseFragment;
import com.dalmevio.rentcustomer.newcode.component.imageloader.ImageLoaderUtil;
import com.dalmevio.rentcustomer.newcode.presenter.MyPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.MyContract;
import com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.ContractListActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.LoginActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.MyCollectActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.UserInfoActivity;
import com.dalmevio.rentcustomer.newcode.util.IntentUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.ui.share.content.AppShareContent;
import com.dalmevio.rentcustomer.widget.CircleImageView;

/**
 * Describe:我的
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    CircleImageView mIvUserAvatar;
    private ShareView mShareView;
    TextView mTvUserName;

    @Override
    protected void initVariable() {
        initShareView();
    }

    @Override
    protected void initEventAndData() {
        mPresenter.registerEvent();
        mPresenter.initByLoginStatus();
    }

    private void initShareView() {
        // The share view is created, initialised and given the app's share content in that order,
        // all bound to the host activity.
        mShareView = new ShareView(mActivity, "分享");
        mShareView.initShare(mActivity);
        mShareView.setShareInfo(mActivity, new AppShareContent(mActivity));
    }

    @Override
    protected MyPresenter getPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the share view whatever its request code, as long as
        // the view exists.
        if (mShareView != null) {// 分享
            mShareView.executeOnActivityResult(mActivity, requestCode,
                    resultCode, data);
        }
    }

    public static MyFragment getInstance() {
        return new MyFragment();
    }


    void goToMyCollectActivity() {
        if (checkLogin()) {
            MyCollectActivity.startAc(mContext);
        }
    }

    void goToHelp() {
        // Help passes the app_phone string resource to IntentUtil.callPhoneWithDialog.
        IntentUtil.callPhoneWithDialog(mActivity, mContext.getString(R.string.app_phone));
    }

    void goToAboutActivity() {
        startActivity(new Intent(mContext, AboutActivity.class));

    }

    void showAppShare() {
        showShareView();
    }

    private void showShareView() {
        if (mShareView != null) {
            mShareView.show();
        }
    }

    void goToUserInfoActivity() {
        if (checkLogin()) {
            UserInfoActivity.startAc(mContext);
        }
    }

    void goToMyContract() {
    if (checkLogin()){
        ContractListActivity.startAc(mContext);
    }
    }


    public boolean isShowShare() {
        return mShareView != null && mShareView.isShowing();
    }

    public void closeShare() {
        if (mShareView != null) {
            mShareView.close();
        }
    }

    /**
     * Returns true when the presenter reports a login; otherwise it opens LoginActivity and
     * returns false, so the caller skips its own screen.
     */
    public boolean checkLogin() {
        boolean isLogin = false;
        if (mPresenter.isLogin()) {
            isLogin = true;
        } else {
            LoginActivity.startAcBackFinish(mContext);
        }
        return isLogin;
    }

    @Override
    public void showUserName(String userName) {
        mTvUserName.setText(userName);
    }

    @Override
    public void showUserAvatar(String tinyUrl) {
        // A null or empty URL shows the bundled default avatar instead of loading an image.
        if (StringUtil.isEmpty(tinyUrl)) {
            mIvUserAvatar.setImageResource(R.drawable.default_avatar);
        } else {
            ImageLoaderUtil.getInstance().loadBigAvatar(mContext, tinyUrl, mIvUserAvatar);
        }
    }

    @Override
    public void showUserUnLogin() {

        // The logged-out state resets both name and avatar, so no previous user's details stay on
        // screen.
        mTvUserName.setText("未登录");
        mIvUserAvatar.setImageResource(R.drawable.default_avatar);

    }
}
