/*
 * Checks the profile screens for a fresh account: before each test, a new phone number is
 * registered and logged in through the "my" tab. The tests then change the nickname, sex,
 * birthday, avatar, email or job, reset the password, log out, or hit an expired token. Each
 * result is checked in three places: the profile screen, the tab's labels on the kept host, and
 * the account record the local server returns through held(). Navigation and input use
 * AccountTest's static helpers, so each step opens exactly the intent the previous screen started.
 */
package com.dalmevio.rentcustomer.newcode;

import static com.dalmevio.rentcustomer.newcode.AccountTest.click;
import static com.dalmevio.rentcustomer.newcode.AccountTest.logIn;
import static com.dalmevio.rentcustomer.newcode.AccountTest.myTab;
import static com.dalmevio.rentcustomer.newcode.AccountTest.open;
import static com.dalmevio.rentcustomer.newcode.AccountTest.register;
import static com.dalmevio.rentcustomer.newcode.AccountTest.text;
import static com.dalmevio.rentcustomer.newcode.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.EditUserInfoActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.LoginActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.RegistAndForgetPwdActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.SingleChooseActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.UserInfoActivity;
import com.dalmevio.rentcustomer.newcode.ui.fragment.MainFragment;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Static so that it survives JUnit creating a new instance for each test; each test gets its
     * own number, e.g. "1390000" + 4410 = "13900004410", which is 11 digits and does not clash
     * with AccountTest's numbers.
     */
    private static int next = 4410;

    /**
     * Kept across the test, so assertions can check that the tab's labels follow changes made on
     * other screens.
     */
    private FragmentActivity host;
    private String phone;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /** A new account, logged in from the "my" tab. */
    @Before
    public void loggedIn() {
        // Clears any login left by an earlier test before registering, so the login below starts
        // from the logged-out state.
        new UserRepository().removeAllLoginUserInfo();
        phone = "1390000" + next++;
        // The password is derived from the phone, "pw13900004410" for the first test, so each
        // account's credentials are unique and reproducible.
        register(phone, "pw" + phone);
        host = myTab();
        click(host, R.id.rl_userinfo);
        LoginActivity login = logIn(shadowOf(host).getNextStartedActivity(), phone, "pw" + phone);
        Wait.until(login::isFinishing);
    }

    UserInfoActivity profile() {
        // Once logged in, the same user row starts the profile screen instead of the login screen.
        click(host, R.id.rl_userinfo);
        return open(UserInfoActivity.class, shadowOf(host).getNextStartedActivity());
    }

    JSONObject held() {
        // Fetches the server's record on each call, so it reflects changes made after earlier
        // calls.
        return JSON.parseObject(LocalServers.api().account(phone));
    }

    @Test
    public void nicknameAndSexAreSavedAndShown() {
        UserInfoActivity profile = profile();
        assertEquals(phone, text(profile, R.id.tv_phone));
        // With no nickname set, the name shows the masked phone: for "13900004410" that is "139" +
        // "****" + "4410".
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(profile, R.id.tv_name));
        click(profile, R.id.layout_nickname);
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, shadowOf(profile).getNextStartedActivity());
        type(edit, R.id.et_userinfo, "小李");
        click(edit, R.id.btn_commit);
        Wait.until(edit::isFinishing);
        assertEquals("小李", text(profile, R.id.tv_name));
        assertEquals("小李", text(host, R.id.tv_user_name));
        click(profile, R.id.layout_sex);
        SingleChooseActivity sex = open(SingleChooseActivity.class, shadowOf(profile).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) sex.findViewById(R.id.rv_list);
        // Selects the second row; the assertions below expect the value shown for that row.
        rows.getChildAt(1).performClick();
        click(sex, R.id.btn_commit);
        Wait.until(sex::isFinishing);
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals("小李", held().getString("nick_name"));
        assertEquals("女", held().getString("sex"));
    }

    @Test
    public void birthdayFromCalendarIsSaved() {
        UserInfoActivity profile = profile();
        Dialog calendar = openCalendar(profile);
        RecyclerView years = (RecyclerView) calendar.findViewById(R.id.rv_year);
        // Scrolls the year list down by four row heights before confirming; the expected result is
        // 1990-01-01.
        years.scrollBy(0, years.getChildAt(0).getHeight() * 4);
        calendar.findViewById(R.id.btn_submit).performClick();
        Wait.until(() -> !text(profile, R.id.tv_birthday).isEmpty());
        assertEquals("1990-01-01", text(profile, R.id.tv_birthday));
        // The server holds the birthday as epoch seconds in a string, compared against DateUtil's
        // date for that day at hour 8 divided by 1000.
        assertEquals(String.valueOf(DateUtil.parseDate(1990, 1, 1, 8, 0, 0).getTime() / 1000), held().getString("birthday"));
    }

    @Test
    public void birthdayIn1972IsKeptWhenConfirmedAgain() {
        UserInfoActivity profile = profile();
        Dialog calendar = openCalendar(profile);
        RecyclerView years = (RecyclerView) calendar.findViewById(R.id.rv_year);
        // down from 1986 past the last year, on to 1972
        years.scrollBy(0, years.getChildAt(0).getHeight() * (years.getAdapter().getItemCount() / 3 - 14));
        calendar.findViewById(R.id.btn_submit).performClick();
        Wait.until(() -> "1972-01-01".equals(text(profile, R.id.tv_birthday)));

        // A new profile screen loads the saved birthday. Confirming the calendar again without
        // scrolling must keep 1972 on screen and on the server.
        UserInfoActivity again = profile();
        Wait.until(() -> "1972-01-01".equals(text(again, R.id.tv_birthday)));
        openCalendar(again).findViewById(R.id.btn_submit).performClick();
        // There is no change to wait for here, so the test settles for a fixed time before
        // asserting that nothing changed.
        Wait.settle(500);
        assertEquals("1972-01-01", text(again, R.id.tv_birthday));
        assertEquals(String.valueOf(DateUtil.parseDate(1972, 1, 1, 8, 0, 0).getTime() / 1000), held().getString("birthday"));
    }

    private static Dialog openCalendar(UserInfoActivity profile) {
        click(profile, R.id.layout_birthday);
        // Taken right after the tap, while the calendar is the most recent dialog.
        Dialog calendar = ShadowDialog.getLatestDialog();
        // Runs the main thread's queued work so the dialog's lists are laid out before callers
        // read their rows.
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    @Test
    public void avatarFromAlbumIsCroppedUploadedAndSaved() throws Exception {
        // Granted before the tap, so the album path does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity profile = profile();
        click(profile, R.id.layout_avatar);
        // The chooser dialog's content holds the option list as its first child; position 1 is the
        // album option and position 0 (used below) the camera option.
        ListView items = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        items.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = started(profile, Intent.ACTION_PICK);
        // Returns a picked image URI; the screen must then start a crop request, which started
        // waits for.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = started(profile, "com.android.camera.action.CROP");
        // Writes a 300×300 JPEG into the file the crop intent names, and the result is then sent
        // with no data, so the screen has to read the picture from that file.
        photo(crop, 300, 300);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Wait.until(() -> held().getString("avatar_url") != null);
        String uri = held().getString("avatar_url");
        // The uploaded picture must be served under the server's upload path and be 100 pixels
        // wide, although the cropped source was 300 wide.
        assertTrue(uri.startsWith(LocalServers.api().baseUrl() + "upload/"));
        try (InputStream in = new URL(uri).openStream()) {
            assertEquals(100, BitmapFactory.decodeStream(in).getWidth());
        }
        ImageView avatar = (ImageView) host.findViewById(R.id.iv_user_avatar);
        // The tab's avatar on the host must end up showing that 100-pixel-wide bitmap.
        Wait.until(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable().getIntrinsicWidth() == 100);
    }

    /** Waits for the screen to start the given action for a result. */
    static ShadowActivity.IntentForResult started(Activity from, String action) {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Wait.until(() -> {
            // Each poll consumes the next started-for-result intent, so requests with other
            // actions are skipped and lost.
            found[0] = shadowOf(from).getNextStartedActivityForResult();
            return found[0] != null && action.equals(found[0].intent.getAction());
        });
        return found[0];
    }

    /** What the camera or the crop screen writes: a picture into the file the intent names. */
    static File photo(ShadowActivity.IntentForResult shot, int width, int height) throws Exception {
        // The target path comes from the intent's EXTRA_OUTPUT URI; the write fails if the screen
        // did not name a writable file there.
        File file = new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank ARGB bitmap is saved as JPEG at quality 90; only its size matters to the
            // tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void cameraPhotoIsTurnedUprightBeforeCrop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserInfoActivity profile = profile();
        click(profile, R.id.layout_avatar);
        ListView items = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        items.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult shot = started(profile, MediaStore.ACTION_IMAGE_CAPTURE);
        // The shot is written 200 wide and 100 high, then tagged as rotated 90 degrees in its EXIF
        // data.
        File file = photo(shot, 200, 100);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // By the time the crop request starts, the file must have been rewritten upright: 100 wide
        // and 200 high.
        started(profile, "com.android.camera.action.CROP");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the header for the size, without decoding pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        assertEquals(100, bounds.outWidth);
        assertEquals(200, bounds.outHeight);
    }

    @Test
    public void emailFormatIsCheckedAndEmptyChoiceChangesNothing() {
        UserInfoActivity profile = profile();
        click(profile, R.id.layout_email);
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, shadowOf(profile).getNextStartedActivity());
        type(edit, R.id.et_userinfo, "li@example");
        click(edit, R.id.btn_commit);
        // A domain without a dot is refused on the spot, with no wait, and the edit screen stays
        // open.
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_userinfo, "li@example.com");
        click(edit, R.id.btn_commit);
        Wait.until(edit::isFinishing);
        assertEquals("li@example.com", text(profile, R.id.tv_email));
        assertEquals("li@example.com", held().getString("email"));
        click(profile, R.id.layout_job);
        SingleChooseActivity job = open(SingleChooseActivity.class, shadowOf(profile).getNextStartedActivity());
        // Committing the job list with nothing selected closes the screen and leaves profession as
        // an empty string on the server.
        click(job, R.id.btn_commit);
        assertTrue(job.isFinishing());
        assertEquals("", held().getString("profession"));
    }

    @Test
    public void resetFromProfileLocksStoredPhone() {
        UserInfoActivity profile = profile();
        click(profile, R.id.layout_resetpwd);
        RegistAndForgetPwdActivity reset = open(RegistAndForgetPwdActivity.class, shadowOf(profile).getNextStartedActivity());
        // Opened from the profile, the reset screen fills in the logged-in phone and locks that
        // field, while the code link stays usable.
        assertEquals(phone, text(reset, R.id.et_phone));
        assertFalse(reset.findViewById(R.id.et_phone).isEnabled());
        assertTrue(reset.findViewById(R.id.tv_get_captcha).isEnabled());
    }

    @Test
    public void logOutAfterConfirm() {
        UserInfoActivity profile = profile();
        click(profile, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button queued; only after that are the finished screen, the
        // cleared token and the cleared stored user visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profile.isFinishing());
        assertFalse(UrlManager.checkToken());
        assertNull(SPManager.getInstance().get("user", null));
        assertEquals("未登录", text(host, R.id.tv_user_name));
    }

    @Test
    public void expiredTokenLogsOutAndClosesDialog() {
        // Only create runs on this activity; it is not started or resumed.
        Robolectric.buildActivity(MainActivity.class).create();
        UserInfoActivity profile = profile();
        click(profile, R.id.layout_nickname);
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, shadowOf(profile).getNextStartedActivity());
        // Tokens are expired after the edit screen opened, so the next save is the first request
        // made with a stale token.
        LocalServers.api().expireTokens();
        type(edit, R.id.et_userinfo, "老王");
        click(edit, R.id.btn_commit);
        // The progress dialog is showing right after the tap; showedToast below matches any toast
        // shown, not only the latest.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> ShadowToast.showedToast("登录过期，请重新登录"));
        // After the expiry toast, the dialog must be closed, the token gone and the tab back to
        // the logged-out label.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UrlManager.checkToken());
        assertEquals("未登录", text(host, R.id.tv_user_name));
    }

    @Test
    public void homeStartRefreshesStoredUser() throws Exception {
        // Changed on another device; the home tab reloads the user when it starts.
        new URL(LocalServers.api().baseUrl() + "customer/updateCustomerDetail?nick_name=" + URLEncoder.encode("远方", "UTF-8")
                + "&c_t=" + SPManager.getInstance().get("token", null)).openStream().close();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The commit is left pending; the wait below gives it time to run, start the home fragment
        // and reload the user.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainFragment.getInstance()).commit();
        Wait.until(() -> "远方".equals(text(host, R.id.tv_user_name)));
        // The reloaded user must also be written to stored preferences, not only shown on the tab.
        assertEquals("远方", SPManager.getInstance().getJson("user", UserEntity.class).getNick_name());
    }
}
