/*
 * A customer enters a community, a room and hall layout and a price, then submits the house,
 * logging in first with a phone number, an image code and an SMS code when no token exists.
 * onCreate reads the token once, and initViews builds one of two layouts from it: the stored
 * account plus a request for the submitted-house count, or the login fields with an image-code
 * request, text watchers and a countdown. The progress button's click goes to loginOrSubmit. That
 * method validates the form and then either submits or logs in. The public *CallBack methods read
 * results from modelMap. After a successful login, loggedIn is set and the submission goes ahead
 * without a second press.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.util.TelephoneNumUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.CAEditText;
import com.dalmevio.rentcustomer.widget.CAEditTextHint;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.CoolEditTextLayout;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DelegateHouseActivity extends BaseActivity<LoginControl> implements TextWatcher, View.OnTouchListener {
    ChowTitleBar titleBar;
    CAEditTextHint areaHint;
    CoolEditTextLayout roomLayout;
    CAEditText priceInput;
    EditText accountInput;
    EditText imageCodeInput;
    ImageView imageCodeView;

    EditText passwordInput;
    Button verifyCodeButton;

    LinearLayout middleLayout;
    CAEditTextHint accountAlreadyHint;

    TextView seeYourHousesView;

    ProgressBarButton loginButton;
    /**
     * This is set by getVerifyCodeCallBack. loginOrSubmit refuses to log in until it holds a
     * non-empty verify key.
     */
    private AccountVerifyCode verifyCode;
    /**
     * This is created only in the logged-out path of initViews, which is also the only path that
     * registers the text watchers that use it.
     */
    private ChangeNumberThread changeNumberThread;
    /**
     * Memory and disk caching are both off, so a new image code is not served from cache. The
     * default_img_null drawable shows while loading, for an empty URI and on failure.
     */
    private DisplayImageOptions imageOptions;
    private boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_house_activity);
        ButterKnife.inject(this);
        // Login state is read once here and the layout choice in initViews uses it; a successful
        // login on this screen sets it afterwards.
        loggedIn = UrlManager.checkToken();
        initTitleBar();
        initProgressBar();
        initViews();
    }


    private void initProgressBar() {
        loginButton.setShowString(getResources().getString(R.string.prograss_bar_submit_str),
                getResources().getString(R.string.prograss_bar_submit_str),
                getResources().getString(R.string.prograss_bar_submiting_string), "");
        // Status 0 when a token exists and -1 otherwise. These are the same two values
        // afterTextChanged uses for filled and incomplete login fields.
        if (loggedIn) {
            loginButton.setStatus(0);
        } else {
            loginButton.setStatus(-1);
        }
        loginButton.setmButtonOnClickCallBack(new MyPrograssbarBtnCallBack());
    }


    private void initViews() {
        accountInput.clearFocus();
        imageCodeInput.clearFocus();
        passwordInput.clearFocus();
        areaHint.setHintClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen community comes back through onActivityResult, which writes its name
                // into areaHint.
                NavigateManager.gotoSearchActivityForResult(DelegateHouseActivity.this);
            }
        });
        if (loggedIn) {
            middleLayout.setVisibility(View.GONE);
            accountAlreadyHint.setVisibility(View.VISIBLE);
            // Shows the stored account after FormatUtil.makePhoneNumberSafe instead of asking for
            // login details.
            accountAlreadyHint.setHintText(FormatUtil.makePhoneNumberSafe(getSharePrefence(AccountSharePreference.class).account()));
            accountAlreadyHint.setDisabledSelectNo();
            // The reply comes in getCustomerSubmitHouseSizeCallBack, which shows or hides the "see
            // your houses" link.
            control.getCustomerSubmitHouseSize();
        } else {
            loginButton.setStatus(-1);
            // The image code is requested at once so the image field fills in; its URL arrives
            // through sendImageVerifyCallBack.
            control.sendImageVerify();
            accountAlreadyHint.setVisibility(View.GONE);
            middleLayout.setVisibility(View.VISIBLE);
            initChangeNumberThread();
            initWatchersAndImageOptions();
        }


    }

    private void initTitleBar() {
        titleBar.setParentActivity(this);
    }


    /**
     * The account, image-code and password fields are watched, so afterTextChanged runs on edits to
     * those three fields.
     */
    private void initWatchersAndImageOptions() {
        accountInput.addTextChangedListener(this);
        imageCodeInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    private void initChangeNumberThread() {
        changeNumberThread = new ChangeNumberThread();
    }

    class MyPrograssbarBtnCallBack implements ProgressBarButton.ButtonOnClickCallBack {

        @Override
        public void onClickCallBack() {
            loginOrSubmit();
        }
    }

    /**
     * Trace while logged out: the form is valid, the phone is valid, but no SMS code has been
     * requested yet, so verifyCode is null. The result is an invalid-code toast and no newLogin
     * call. Once logged in, only checkInput guards submitHouse.
     */
    public void loginOrSubmit() {
        if (loggedIn) {
            if (checkInput()) {
                submitHouse();
            }
        } else {

            if (checkInput()) {
                if (TelephoneNumUtil.isValideMobile(this, accountInput.getText().toString().trim()).isValide()) {
                    KeyBoardUtil.hideKeyboard(this);
                    if (verifyCode == null || IsNullOrEmpty.isEmpty(verifyCode.getVerify_key())) {

                        TipTool.onCreateToastDialog(this, getString(R.string.new_login_invalid_code));
                    } else {
                        control.newLogin(accountInput.getText().toString().trim(), passwordInput.getText().toString().trim(), verifyCode.getVerify_key());
                    }
                } else {
                    TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
                }
            }
        }
    }

    /**
     * The checks run in order: community, then room, then price. The first failure shows its tip
     * and clears the button's CAN_START_PROGRESS_FLAG, and the later fields are not checked. The
     * room check fails when the layout's over-input text equals the house_hall string.
     */
    private boolean checkInput() {
        boolean flag = false;
        if ("".equals(areaHint.getHintText())) {
            TipTool.onCreateTip(this, getString(R.string.please_enter_community), TipTool.Status.WRONG);
            loginButton.setCAN_START_PROGRESS_FLAG(false);
        } else if (getString(R.string.house_hall).equals(roomLayout.getOverInputText())) {
            TipTool.onCreateTip(this, getString(R.string.please_enter_room), TipTool.Status.WRONG);
            loginButton.setCAN_START_PROGRESS_FLAG(false);

        } else if ("".equals(priceInput.getText())) {
            TipTool.onCreateTip(this, getString(R.string.please_enter_price), TipTool.Status.WRONG);
            loginButton.setCAN_START_PROGRESS_FLAG(false);
        } else {
            flag = true;
        }
        return flag;
    }


    public void newLoginSuccessCallBack() {
        // The implicit DISCONNECT action is resolved to an explicit intent, and the service is
        // started only when that resolution returns non-null.
        Intent intent = ServiceUtil.createExplicitFromImplicitIntent(this, new Intent("com.dalmevio.rentcustomer.action.DISCONNECT"));
        if (intent != null) {
            startService(intent);
        }
        IMInterfaces.login(this, getSharePrefence(AccountSharePreference.class).IMCurrentAccount(), getSharePrefence(AccountSharePreference.class).IMCurrentPass());
        // loggedIn is set before submitHouse, so a later button press goes straight to submission
        // instead of logging in again.
        loggedIn = true;
        submitHouse();
    }

    private void submitHouse() {
        // Setting the flag back to true undoes any earlier false set by a failed checkInput.
        loginButton.setCAN_START_PROGRESS_FLAG(true);
        String community = areaHint.getHintText();
        String room = roomLayout.getFirstInputText();
        String hall = roomLayout.getSecondInputText();
        String price = priceInput.getText();
        KeyBoardUtil.hideKeyboard(this);
        control.customerSubmitHouse(community, room, hall, price);
    }

    public void sendVerifyCode() {
        // The countdown starts right away. The SMS request is posted 1000 ms later, and it reads
        // the account and image code at the moment it runs, not at the moment of the tap.
        if (TelephoneNumUtil.isValideMobile(this, accountInput.getText().toString().trim()).isValide()) {
            handler.postRunnable(changeNumberThread);
            handler.postRunnableDelay(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtil.hideKeyboard(DelegateHouseActivity.this);
                    control.sendVerifyCode(accountInput.getText().toString().trim(), imageCodeInput.getText().toString());
                }
            }, 1000);

        } else {
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
        }
    }

    public void getVerifyCodeCallBack() {
        // Key 1 of modelMap also carries the image URL in sendImageVerifyCallBack, so it holds
        // whichever of the two results the caller last put there.
        verifyCode = (AccountVerifyCode) modelMap.get(1);
        TipTool.onCreateToastDialog(this, getString(R.string.new_login_send_very_code_success));
    }

    public void getVerifyCodeFailedCallBack() {
        resetVerifyCodeButton();
    }

    public void newLoginFailedCallBack() {
        resetVerifyCodeButton();
    }

    /**
     * This requests a fresh image code and restores the button. Trace: the countdown is at 42,
     * secondsRemaining is set to 0, and the pending tick then takes run's else branch, which
     * resets it to 60 and re-enables the button.
     */
    private void resetVerifyCodeButton() {
        control.sendImageVerify();
        verifyCodeButton.setEnabled(true);
        verifyCodeButton.setText(getString(R.string.new_login_get_verify_code));
        if (changeNumberThread.isChanging()) {
            changeNumberThread.secondsRemaining = 0;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A later call in this method sets the login status again.
        if (loggedIn) {
            loginButton.setStatus(0);
        }
        if (!changeNumberThread.isChanging()) {
            if (IsNullOrEmpty.isEmpty(accountInput.getText().toString().trim()) || IsNullOrEmpty.isEmpty(imageCodeInput.getText().toString().trim())) {
                verifyCodeButton.setEnabled(false);
            } else {
                verifyCodeButton.setEnabled(true);
            }
        }
        // This block runs last and sets the final button state: enabled only when the account and
        // the image code are non-empty and no countdown is running.
        if (IsNullOrEmpty.isEmpty(accountInput.getText().toString().trim())) {
            verifyCodeButton.setEnabled(false);
        } else if (!changeNumberThread.isChanging()) {
            verifyCodeButton.setEnabled(!IsNullOrEmpty.isEmpty(imageCodeInput.getText().toString().trim()));
        } else {
            verifyCodeButton.setEnabled(false);
        }
        // Trace: account and image code filled but password empty gives -1. All three filled gives
        // 0.
        if (IsNullOrEmpty.isEmpty(accountInput.getText().toString().trim()) || IsNullOrEmpty.isEmpty(passwordInput.getText().toString().trim()) || IsNullOrEmpty.isEmpty(imageCodeInput.getText().toString().trim())) {
            loginButton.setStatus(-1);
        } else {
            loginButton.setStatus(0);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch event unconsumed.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending countdown ticks keeps run from touching the button after the
        // activity is destroyed.
        handler.removeCallBack(changeNumberThread);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void sendImageVerify() {
        control.sendImageVerify();
    }

    public void sendImageVerifyCallBack() {
        // Key 1 holds the image URL here; the image is shown with the uncached options built in
        // initWatchersAndImageOptions.
        String url = (String) modelMap.get(1);
        ImageLoader.getInstance().displayImage(url, imageCodeView, imageOptions);
    }

    /**
     * This is a Runnable that re-posts itself on the activity's handler every 1000 ms, not a
     * Thread. A value of 60 means idle, and isChanging is true only strictly between 0 and 60.
     * Trace: the labels show 60 down to 1 over 60 runs, the count then reaches 0, and the next run
     * resets it to 60 and re-enables the button.
     */
    private class ChangeNumberThread implements Runnable {
        private int secondsRemaining = 60;

        @Override
        public void run() {
            if (secondsRemaining > 0) {
                verifyCodeButton.setEnabled(false);
                verifyCodeButton.setText(getVerifyCodeValue(true));
                handler.postRunnableDelay(this, 1000);
            } else {
                secondsRemaining = 60;
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText(getVerifyCodeValue(false));
            }
        }

        public String getVerifyCodeValue(boolean changabled) {
            String value = null;
            if (changabled) {
                // The post-decrement shows the current count and then lowers it, so the first tick
                // shows 60 and leaves 59.
                value = String.format(getString(R.string.new_login_retry_verify_code), secondsRemaining--);
            } else {
                value = getString(R.string.new_login_get_verify_code);
            }
            return value;
        }

        public boolean isChanging() {
            return secondsRemaining > 0 && secondsRemaining < 60;
        }
    }


    public void gotoYourHouses() {
        NavigateManager.goToMyEntrustHouseActivity(this);
    }

    public void getCustomerSubmitHouseSizeCallBack() {
        // The unboxed flag decides whether the link to the user's submitted houses is shown.
        boolean hasEntrust = (Boolean) modelMap.get("hasEntrust");
        if (hasEntrust) {
            seeYourHousesView.setVisibility(View.VISIBLE);
        } else {
            seeYourHousesView.setVisibility(View.GONE);
        }
    }

    public void customerSubmitHouseCallBack() {
        // The dialog has no cancel option. Its button opens the user's submitted-house screen and
        // finishes this activity.
        TipDialog.onOKDialogNoCancel(this, getString(R.string.delegate_success_hint),
                getString(R.string.delegate_success), getString(R.string.bt_know),
                new TipDialog.SureListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateManager.goToMyEntrustHouseActivity(DelegateHouseActivity.this);
                        finish();
                    }
                });
    }

    public void customerSubmitHouseFailedCallBack() {
        TipTool.onCreateTip(this, getString(R.string.delegate_failed), TipTool.Status.WRONG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 15 is handled; any other code, or a result that is not OK or has no
        // data, leaves areaHint unchanged.
        switch (requestCode) {

            // result of the community search
            case 15:
                if (resultCode == RESULT_OK && data != null) {
                    String autoName = data.getStringExtra("community_name");
                    areaHint.setHintText(autoName);
                    break;
                }
        }

    }


}
