/*
 * Drives the login and account screens of the app through their views under Robolectric, against
 * the local API set up once per class, with each test starting logged out. The static helpers
 * chain a flow: tap on one screen, take the intent it started, open that intent as the next
 * screen, then type into it and tap it. The account helper asks for an SMS code, reads the issued
 * code back from the local server and submits it, and register routes the login screen's register
 * link through that helper. ProfileTest imports these helpers statically, so changing their
 * signatures or behaviour affects both classes.
 */
package com.dalmevio.rentcustomer.newcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.LoginActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.RegistAndForgetPwdActivity;
import com.dalmevio.rentcustomer.newcode.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void servers() {
        // Runs once before any test in the class; the returned object is not kept, so only the
        // call itself matters here.
        LocalServers.api();
    }

    @Before
    public void loggedOut() {
        // Clears any stored login before each test, so a token from an earlier test cannot make
        // the "my" tab or checkToken look logged in.
        new UserRepository().removeAllLoginUserInfo();
    }

    /** The "my" tab, hosted alone: the main screen's other tabs belong to the main-screen issue. */
    static FragmentActivity myTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts only this fragment, so the tests see the tab's own views
        // and nothing from the main screen.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFragment.getInstance()).commit();
        // commit alone is asynchronous; running the pending transaction here attaches the fragment
        // and inflates its views, so findViewById on the host finds them as soon as this returns.
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }

    static String text(Activity a, int id) {
        // Casts without checking, so an id that is not a TextView fails with ClassCastException
        // rather than returning text.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user can: only while it is enabled. */
    static void click(Activity a, int id) {
        // performClick does not check the enabled state itself, so this assertion is what makes
        // tapping a disabled button fail the test.
        assertTrue(a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early when a tap navigated somewhere else; an intent without a component makes
        // getComponent return null and this line throw.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views exist and are
        // visible before the caller types.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types phone and password on the login screen and taps login. */
    static LoginActivity logIn(Intent intent, String phone, String password) {
        LoginActivity login = open(LoginActivity.class, intent);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        // The tap comes after both fields are filled, because the login button is enabled only for
        // valid input (see loginChecksInputAndShowsServerRefusal).
        click(login, R.id.btn_login);
        return login;
    }

    /** Registers (type 1) or resets (type 2) on the account screen: phone, password, code, submit. */
    static RegistAndForgetPwdActivity account(Intent intent, String phone, String password) {
        RegistAndForgetPwdActivity screen = open(RegistAndForgetPwdActivity.class, intent);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        // The phone must already be in the field when the code is requested, since the request is
        // for that number.
        click(screen, R.id.tv_get_captcha);
        // The code is read only after the success toast appears, so lastSmsCode returns the code
        // issued for this request and not an earlier one.
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The phone is taken from the field rather than the argument, so a screen that keeps a
        // preset, locked phone (as the reset screen opened from the profile does) is looked up by
        // the number it actually holds.
        type(screen, R.id.et_captcha, LocalServers.api().lastSmsCode(text(screen, R.id.et_phone)));
        click(screen, R.id.btn_submit);
        return screen;
    }

    static Intent screen(Class<? extends Activity> type) {
        // An explicit component is set, so these intents pass the class check in open.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void register(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        // The register link on the login screen starts the account screen; its started intent is
        // fed straight into account.
        RegistAndForgetPwdActivity screen = account(shadowOf(login).getNextStartedActivity(), phone, password);
        // Returns only after the account screen finishes, so callers can log in with the new
        // account immediately.
        Wait.until(screen::isFinishing);
    }

    @Test
    public void logInFromMyTab() {
        FragmentActivity host = myTab();
        // With no login stored, the tab shows the logged-out label.
        assertEquals("未登录", text(host, R.id.tv_user_name));
        click(host, R.id.rl_userinfo);
        // While logged out, tapping the user row starts the login screen, whose intent is opened
        // here.
        LoginActivity login = logIn(shadowOf(host).getNextStartedActivity(), "13800000001", "123456");
        Wait.until(login::isFinishing);
        assertTrue(UrlManager.checkToken());
        // String.valueOf turns a missing token into the 4-character "null", so only a stored
        // 32-character token passes.
        assertEquals(32, String.valueOf(SPManager.getInstance().get("token", null)).length());
        // The host was created before login, so this checks that the tab label updates in place
        // after login finishes.
        assertEquals("张三", text(host, R.id.tv_user_name));
    }

    @Test
    public void loginChecksInputAndShowsServerRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A 10-digit phone keeps the button disabled even with a 6-character password.
        type(login, R.id.et_phone, "1380000000");
        type(login, R.id.et_password, "123456");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_phone, "13800000001");
        // An 11-digit phone with a 5-character password is also refused, so both lengths are
        // checked.
        type(login, R.id.et_password, "12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        Wait.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the progress dialog must have been dismissed and no token stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UrlManager.checkToken());
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // peek waits without consuming the intent; the next line consumes it to check its target.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordStaysOutOfTheRequestLine() {
        LocalServers.ServerLog serverLog = new LocalServers.ServerLog().start();
        try {
            logIn(screen(LoginActivity.class), "13800000001", "654321");
            Wait.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            serverLog.stop();
        }
        // The assertion messages print every captured log line. The refused login must appear,
        // proving the request reached the server and was logged.
        assertTrue(serverLog.messages.toString(), serverLog.messages.stream().anyMatch(m -> m.startsWith("refused /customer/login")));
        // No captured line may contain the word "password", so the credential is not part of any
        // logged request line.
        assertFalse(serverLog.messages.toString(), serverLog.messages.stream().anyMatch(m -> m.contains("password")));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        RegistAndForgetPwdActivity screen = open(RegistAndForgetPwdActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("注册", text(screen, R.id.tv_bar_title));
        type(screen, R.id.et_phone, "13900000401");
        type(screen, R.id.et_password, "pass401");
        click(screen, R.id.tv_get_captcha);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Moves the main looper clock forward one second; the label must then show a number from
        // 50 to 59, and the button must stay disabled while the countdown runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(screen, R.id.tv_get_captcha).matches("5\\d秒后重新获取"));
        assertFalse(screen.findViewById(R.id.tv_get_captcha).isEnabled());
        type(screen, R.id.et_captcha, LocalServers.api().lastSmsCode("13900000401"));
        click(screen, R.id.btn_submit);
        // The screen closes itself after a successful submit; the toast is checked only after
        // that.
        Wait.until(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logs in with the new credentials on a fresh login screen to prove the account exists on
        // the server.
        LoginActivity again = logIn(screen(LoginActivity.class), "13900000401", "pass401");
        Wait.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertTrue(UrlManager.checkToken());
    }

    @Test
    public void accountScreenRefusesMissingWrongAndStaleCodes() {
        register("13900000402", "pass402");
        // Type 2 opens the screen in reset mode directly, without going through the login screen.
        RegistAndForgetPwdActivity screen = Robolectric.buildActivity(RegistAndForgetPwdActivity.class,
                screen(RegistAndForgetPwdActivity.class).putExtra("type", 2)).setup().get();
        type(screen, R.id.et_phone, "13900000402");
        type(screen, R.id.et_password, "next402");
        type(screen, R.id.et_captcha, "123456");
        click(screen, R.id.btn_submit);
        // Submitting before any code was requested is refused at once, with no wait, so the check
        // happens on the screen.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_get_captcha);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String first = LocalServers.api().lastSmsCode("13900000402");
        // 61 seconds outlasts the countdown, so the label returns to its idle text and the link
        // can be tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(screen, R.id.tv_get_captcha));
        // Clears the previous toast so the wait below sees the new success toast and not the
        // identical older one.
        ShadowToast.reset();
        click(screen, R.id.tv_get_captcha);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Two codes are tried: the superseded first code, and the current code plus one, wrapped
        // to six digits. For example, a current code of 999999 gives (999999 + 1) % 1000000 = 0,
        // formatted as "000000", so the second code always differs from the valid one.
        for (String code : new String[]{first, String.format("%06d", (Integer.parseInt(LocalServers.api().lastSmsCode("13900000402")) + 1) % 1000000)}) {
            // Reset on each pass, so each wait must see a fresh refusal toast.
            ShadowToast.reset();
            type(screen, R.id.et_captcha, code);
            click(screen, R.id.btn_submit);
            Wait.until(() -> "短信验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Neither refused code may close the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgotPasswordReplacesIt() {
        register("13900000403", "old403");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        RegistAndForgetPwdActivity screen = account(shadowOf(login).getNextStartedActivity(), "13900000403", "new403");
        Wait.until(screen::isFinishing);
        // The reset screen uses its own success text, which differs from the one shown after
        // registering.
        assertEquals("密码更改成功", ShadowToast.getTextOfLatestToast());
        // The old password must now be refused before the new one is tried.
        logIn(screen(LoginActivity.class), "13900000403", "old403");
        Wait.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity again = logIn(screen(LoginActivity.class), "13900000403", "new403");
        Wait.until(() -> shadowOf(again).peekNextStartedActivity() != null);
    }
}
