/*
 * Runs the phone-number login screen: the user enters a mobile number and the text from a captcha
 * image, requests an SMS code, then logs in with the code. onCreate binds the views and loads the
 * first captcha, and every edit passes through afterTextChanged, which enables the verify-code and
 * login buttons. sendVerifyCode starts a 60-tick countdown on the button and asks the control to
 * send the SMS, and the control answers through the public ...CallBack methods, which read results
 * from modelMap. A failed send or login refreshes the captcha and resets the countdown. A
 * successful login starts the IM login and closes the screen, passing a type or result code on.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.receiver.SMSBroadcastReceiver;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.util.TelephoneNumUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewStyleLoginActivity extends BaseActivity<LoginControl>
        implements  TextWatcher
        , View.OnKeyListener , View.OnTouchListener
        , TextView.OnEditorActionListener,SMSBroadcastReceiver.MessageListener {
    @InjectView(R.id.iv_close) ImageView ivClose;
    @InjectView(R.id.et_account) EditText etAccount;
    @InjectView(R.id.et_password) EditText etPassword;
    @InjectView(R.id.rl_middle) LinearLayout middleLayout;
    @InjectView(R.id.rl_content) RelativeLayout contentLayout;
    @InjectView(R.id.tv_version) TextView versionText;
    @InjectView(R.id.tv_company) TextView companyText;
    @InjectView(R.id.tv_phone) TextView phoneText;
    @InjectView(R.id.ll_bottom) LinearLayout bottomLayout;
    @InjectView(R.id.rl_container) RelativeLayout containerLayout;
    @InjectView(R.id.ll_container) ScrollView containerScroll;
    @InjectView(R.id.btn_verify_code) Button verifyCodeButton;
    @InjectView(R.id.et_image_code) EditText imageCodeEdit;
    @InjectView(R.id.image_code) ImageView imageCodeView;
    @InjectView(R.id.pb_btn_login) ProgressBarButton loginButton;
    /**
     * Holds the key from the last successful SMS request; login refuses to proceed until it has a
     * non-empty verify_key.
     */
    private AccountVerifyCode verifyCode;
    private ChangeNumberThread changeNumberThread;
    /**
     * loginType and resultCode are copied from the launching intent in newLoginSuccessCallBack
     * just before the screen closes.
     */
    private int  loginType;
    private int resultCode;
    private DisplayImageOptions imageOptions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style_login);
        // Injection must come before initViews, which calls methods on the bound fields and would
        // hit null references otherwise.
        ButterKnife.inject(this);
        initViews();
        // Requests the first captcha image; the control answers through sendImageVerifyCallBack.
        control.sendImageVerify();
        // The countdown object must exist before the first text change, because afterTextChanged
        // calls isChanging on it.
        initCountdownThread();
        showVersion();
        initLoginButton();
    }
    private void initViews() {
        KeyBoardUtil.showKeyboard(etAccount);
        containerScroll.setOnTouchListener(this);
        etAccount.addTextChangedListener(this);
        imageCodeEdit.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPassword.setOnEditorActionListener(this);
        // Memory and disk caching are off, so a refreshed captcha URL is fetched again instead of
        // being served from cache.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    private void initLoginButton(){
        loginButton.setBackGroundImg(R.drawable.selector_new_login_shape);
        loginButton.setShowString("登录", "登录", "登录", "登录");//设置开始时的按钮显示的文字,和出真当成功失败时的显示文本
        // Starts in the same state afterTextChanged uses for incomplete input, status -1 with the
        // start flag false, so a tap before any typing does not log in.
        loginButton.setStatus(-1);
        loginButton.setmButtonOnClickCallBack(new MyLoginButtonCallBack());
        loginButton.setCAN_START_PROGRESS_FLAG(false);
    }
    private void initCountdownThread(){
        changeNumberThread = new ChangeNumberThread();
    }

    /**
     * Receives the text of an incoming SMS and puts it into the password field, which holds the
     * code; the field is then locked so the filled code is not edited.
     */
    @Override public void onReceived(String message) {
        //判断如果短信获取为空，则直接放弃
        if(IsNullOrEmpty.isEmpty(message)){
            return ;
        }
        //否则的话，继续
        etPassword.setText(message);
        etPassword.setEnabled(false);
        etPassword.setSelection(message.length());
        KeyBoardUtil.hideKeyboard(this);
    }

    /**
     * Checks the number first, then requires a verify_key from a prior getVerifyCodeCallBack; the
     * trimmed number, the code from etPassword and that key are passed to the control.
     */
    public void login() {
        if (TelephoneNumUtil.isValideMobile(this,
                etAccount.getText().toString().trim()).isValide()) {
            KeyBoardUtil.hideKeyboard(this);
            if(verifyCode!= null && !IsNullOrEmpty.isEmpty(verifyCode.getVerify_key())){
                control.newLogin(etAccount.getText().toString().trim(),
                        etPassword.getText().toString().trim(),verifyCode.getVerify_key());
            }else{
                TipTool.onCreateToastDialog(this, getString(R.string.new_login_invalid_code));
            }

        } else {
            TipTool.onCreateToastDialog(this,
                    getString(R.string.new_login_correct_phone));
        }

    }

    /**
     * The DISCONNECT action is turned into an explicit intent and the service is started only if
     * that conversion finds a target.
     */
    public void newLoginSuccessCallBack() {
        Intent intent = ServiceUtil.createExplicitFromImplicitIntent(NewStyleLoginActivity.this, new Intent(
                "com.dalmevio.rentcustomer.action.DISCONNECT"));
        if (intent != null) {
            startService(intent);
        }
        //这里登录即时通讯
        IMInterfaces.login(this,getSharePrefence(AccountSharePreference.class)
                .IMCurrentAccount(),getSharePrefence(AccountSharePreference.class)
                .IMCurrentPass());
        // A type extra other than -1 sends the user to the main activity with that type; for
        // example type 2 sets loginType to 2, finishes this screen and opens the main screen with
        // 2.
        if (getIntent().hasExtra("type")
                && getIntent().getIntExtra("type",1) != -1) {
            loginType = getIntent().getIntExtra("type",-1);
            finish();
            NavigateManager.gotoMainActivity((android.content.Context) this,loginType);
        } else if (getIntent().hasExtra("result") && !IsNullOrEmpty.isEmpty(getIntent().getStringExtra("result"))) {
            resultCode = getIntent().getIntExtra("resultCode",9);
            setResult(resultCode, null);
            finish();
        } else {
            finish();
        }

    }

    /**
     * The countdown is posted at once so the button locks immediately, while the SMS request, with
     * the captcha text, is posted with a 1000 delay.
     */
    public void sendVerifyCode() {
        if (TelephoneNumUtil.isValideMobile(this,
                etAccount.getText().toString().trim()).isValide()) {
            postHelper.postRunnable(changeNumberThread);
            postHelper.postRunnableDelay(new Runnable() {

                @Override
                public void run() {
                    KeyBoardUtil.hideKeyboard(NewStyleLoginActivity.this);
                    control.sendVerifyCode(etAccount.getText().toString().trim(),imageCodeEdit.getText().toString());
                }
            }, 1000);
        } else {
            TipTool.onCreateToastDialog(this,
                    getString(R.string.new_login_correct_phone));
        }
    }

    /**
     * The control stores the send result under key 1 of modelMap; keeping it here is what later
     * lets login through.
     */
    public void getVerifyCodeCallBack() {
        verifyCode = (AccountVerifyCode) modelMap.get(1);
        TipTool.onCreateToastDialog(this, getString(R.string.new_login_send_very_code_success));
    }
    public void getVerifyCodeFailedCallBack(){
        resetVerifyState();
    }
    public void newLoginFailedCallBack(){
        resetVerifyState();
    }

    /**
     * Refreshes the captcha, which a failed attempt leaves stale, and unlocks the verify-code
     * button with its original label.
     */
    private void resetVerifyState(){
        control.sendImageVerify();
        verifyCodeButton.setEnabled(true);
        verifyCodeButton.setText(getString(R.string.new_login_get_verify_code));
        // Removing any pending tick and restoring 60 leaves the countdown idle, ready for the
        // next request.
        postHelper.removeCallBack(changeNumberThread);
        changeNumberThread.secondsLeft = 60;
    }

    public void close() {
        finish();
    }

    public void sendImageVerify(){
        control.sendImageVerify();
    }
    /**
     * Reads the captcha URL the control stored under key 1 of modelMap and shows it with the
     * uncached options built in initViews.
     */
    public void sendImageVerifyCallBack(){
        String imageUrl = (String)modelMap.get(1);
        ImageLoader.getInstance().displayImage(imageUrl, this.imageCodeView, this.imageOptions);
    }

    /**
     * The number is read when the dialog opens, not when the user confirms; confirming starts a
     * direct ACTION_CALL to a tel: URI.
     */
    public void callUp(){
        final String phone = this.phoneText.getText().toString();
        TipDialog.onWarningDialog(this,
                getString(R.string.new_login_now_call_up_title), getString(R.string.new_login_phone_tip_title_now_register),
                getString(R.string.new_login_now_call_up), new TipDialog.SureListener() {
                    @Override
                    public void onClick(View view) {
                        if(phone!=null) {
                            Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * Fills the version line with versionName through the user_bottom_tip1 format; if the package
     * lookup fails, the text is left as it is.
     */
    private void showVersion(){
        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (info != null)
            versionText.setText(String.format(
                    getString(R.string.user_bottom_tip1), info.versionName));

    }

    /*
    * 定时工作
    * */
    private class ChangeNumberThread implements Runnable {
        /**
         * Counts down from 60; the value 60 marks an idle countdown, and isChanging depends on
         * that.
         */
        private int secondsLeft = 60;

        @Override
        public void run() {

            // Each tick shows the current value, lowers it by one and re-posts itself with a 1000
            // delay. Starting from 60 the button shows 60, 59 and so on down to 1, and the run
            // that finds 0 restores 60, re-enables the button and posts nothing more.
            if (secondsLeft > 0) {
                verifyCodeButton.setEnabled(false);
                verifyCodeButton.setText(getVerifyCodeValue(true));
                postHelper.postRunnableDelay(this, 1000);
            } else {
                secondsLeft = 60;
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText(getVerifyCodeValue(false));
            }
        }

        /**
         * The retry format gets the value before the decrement, so the first tick shows 60 and
         * leaves 59.
         */
        public String getVerifyCodeValue(boolean isChange) {
            if (isChange) {
                return String
                        .format(
                                getString(R.string.new_login_retry_verify_code),
                                secondsLeft--);
            } else {

                return getString(R.string.new_login_get_verify_code);
            }
        }

        /**
         * True only between the first tick and the final reset; 60 means not started and 0 means
         * the last tick has been shown.
         */
        public boolean isChanging() {
            return secondsLeft > 0 && secondsLeft < 60;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 根据登录信息按钮的状态，更新登录按钮
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
         /*
         * 处理的有几点，一个是，如果修改帐号，即时间尚未到，立刻将获取验证码按钮设置为不能点击，
         * 如果修改帐号，时间已到，立即将按钮设置为可点击
         * 所以给出判断的大原则，如果时间没到，必须等到时间到了，再次更新按钮状态
         */

        //判断时间流逝的情况。
        if (changeNumberThread.isChanging()) {

        } else {

            // While no countdown runs, the button is enabled only if both the account and the
            // captcha text are non-empty.
            if( IsNullOrEmpty.isEmpty(etAccount.getText().toString().trim())
                    || IsNullOrEmpty.isEmpty(imageCodeEdit.getText().toString().trim())){
                verifyCodeButton.setEnabled(false);
            }else{
                verifyCodeButton.setEnabled(true);
            }

        }

        //再次判断帐号，如果为空的话，必然不允许上边的获取验证码
        if (IsNullOrEmpty.isEmpty(etAccount.getText().toString().trim())) {
            // This block sets the final state on every edit: an empty account or a running
            // countdown disables the button, and otherwise a non-empty captcha enables it.
            verifyCodeButton.setEnabled(false);
        } else {
            //再次判断 时间是否流逝，如果在流淌，必须再次确保
            if (changeNumberThread.isChanging()) {
                verifyCodeButton.setEnabled(false);
            } else {
                verifyCodeButton.setEnabled(!IsNullOrEmpty.isEmpty(imageCodeEdit.getText().toString().trim()));
            }
        }
        // The login button is armed, with status 0 and the start flag true, only when account,
        // code and captcha text are all non-empty; otherwise it returns to -1 and false.
        if (IsNullOrEmpty.isEmpty(etAccount.getText().toString().trim()) ||
                IsNullOrEmpty.isEmpty(etPassword.getText().toString().trim())
                || IsNullOrEmpty.isEmpty(imageCodeEdit.getText().toString().trim())) {

            loginButton.setCAN_START_PROGRESS_FLAG(false);
            loginButton.setStatus(-1);
        } else {
            loginButton.setCAN_START_PROGRESS_FLAG(true);
            loginButton.setStatus(0);
        }



    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing Done on the keyboard in the code field submits; returning false leaves the
        // default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        return false;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts only to the key-down of Enter, so a single press does not log in twice, and
        // consumes that event.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            login();
            return true;
        }

        return false;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on any touch of the scroll area; returning false lets the scroll view
        // still handle the touch.
        KeyBoardUtil.hideKeyboard(this);
        return false;
    }

    @Override protected void onDestroy() {
        // Removes any pending countdown tick so it does not run against the button after the
        // screen is gone.
        postHelper.removeCallBack(changeNumberThread);
        super.onDestroy();
    }



    @Override
    protected void onResume() {
        super.onResume();

    }


    class MyLoginButtonCallBack implements ProgressBarButton.ButtonOnClickCallBack {
        @Override
        public void onClickCallBack() {
            // The flag is true only while afterTextChanged finds all three fields filled, so taps
            // on an incomplete form are ignored.
            if (loginButton.isCAN_START_PROGRESS_FLAG()) {
                login();
            }
        }
    }



}
