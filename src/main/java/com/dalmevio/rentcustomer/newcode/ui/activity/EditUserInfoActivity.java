/*
 * Screen for editing one user field, either nickname or email, chosen by the int extra under
 * "type". initVariable reads the type. initEventAndData then sets the toolbar title and hint and
 * asks the presenter for the locally stored user. That user comes back through showUserInfo, which
 * prefills the field. submit shows the loading dialog and hands the trimmed text to the presenter.
 * The error and success callbacks dismiss the dialog, and a success also closes the screen.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.BaseActivity;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.presenter.EditUserInfoPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.EditUserInfoContract;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoContract.View {
    /**
     * Type is kept only in source, so nothing checks at run time that a passed int is one of the
     * two constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int TYPE_NICK_NAME = 1;
    public static final int TYPE_EMAIL = 2;
    private
    @Type
    int mType;

    @Override
    protected void initVariable() {
        // A missing "type" extra falls back to TYPE_NICK_NAME.
        mType = getIntent().getIntExtra("type", TYPE_NICK_NAME);
    }

    @Override
    protected void initEventAndData() {
        // A type value other than the two constants matches neither branch and leaves the toolbar
        // and hint unset.
        if (mType == TYPE_NICK_NAME) {
            setUpDefaultToolbar("修改昵称", true);
            mEtUserInfo.setHint("输入昵称");
        } else if (mType == TYPE_EMAIL) {
            setUpDefaultToolbar("修改邮箱", true);
            mEtUserInfo.setHint("输入邮箱");
        }
        // The answer arrives later through showUserInfo, which fills the field for the same type
        // chosen here.
        mPresenter.loadNativeUserInfo();
    }


    EditText mEtUserInfo;

    void submit() {
        mDialog.show();
        // Leading and trailing spaces are dropped before the value reaches the presenter, and an
        // empty result is still passed on.
        String userInfo = mEtUserInfo.getText().toString().trim();
        if (mType == TYPE_NICK_NAME) {
            //更改昵称
            mPresenter.changeNickName(userInfo);
        } else if (mType == TYPE_EMAIL) {
            mPresenter.changeEmail(userInfo);
        }
    }

    @Override
    protected EditUserInfoPresenter getPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.update_userinfo;
    }

    @Override
    public void showError(String error) {
        mDialog.dismiss();
        ToastUtil.shortShow(error);
    }

    /**
     * The type is stored under the "type" key that initVariable reads back.
     */
    public static void startAc(Context context, @Type int type) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Dismisses the dialog opened by submit before closing the screen.
     */
    @Override
    public void showChangeNameSuccess() {
        mDialog.dismiss();
        finish();
    }

    @Override
    public void showChangeEmailSuccess() {
        mDialog.dismiss();
        finish();
    }

    /**
     * An empty or missing stored value becomes an empty field, so the hint set in initEventAndData
     * shows instead.
     */
    @Override
    public void showUserInfo(UserEntity userEntity) {
        if (mType == TYPE_EMAIL) {
            mEtUserInfo.setText(StringUtil.isEmpty(userEntity.getEmail()) ? "" : userEntity.getEmail());
        } else if (mType == TYPE_NICK_NAME) {
            mEtUserInfo.setText(StringUtil.isEmpty(userEntity.getNick_name()) ? "" : userEntity.getNick_name());
        }
        // Places the cursor after the prefilled text; a 5-character nickname, for example, gives
        // selection 5.
        mEtUserInfo.setSelection(mEtUserInfo.getText().length());
    }
}
