/*
 * Covers the profile screens: editing name, gender and avatar, logging out, and the image picker
 * and preview used for avatars. DeviceImages is a content provider registered under the media
 * store authority. It answers image queries with one or two temp files held in static fields.
 * Before each test, the screenshot is reset and the stored token is cleared. The helpers build
 * EditAccountInfoActivity with blank extras and open the picker either over two device images or
 * on its take-photo path. Screens are chained by reading each recorded start intent and building
 * the next activity from it.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.stubserver.ApiServer;
import com.dalmevio.rentcustomer.ui.ImagePickActivity;
import com.dalmevio.rentcustomer.ui.ImagePreviewActivity;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.OldShell;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import de.devland.esperandro.Esperandro;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The local API server, read in each test to inspect the account JSON and its base URL.
     */
    private ApiServer api;

    /** The device's image store, holding the photos a test puts there. */
    public static class DeviceImages extends ContentProvider {
        /**
         * These are static because Robolectric creates the provider instance itself; tests set the
         * files before calling setupContentProvider.
         */
        static File photo;
        /**
         * When this is null, the query returns only the photo row.
         */
        static File screenshot;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor offers id, file path, bucket name and image id columns.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Thumbnails.IMAGE_ID});
            // Only the external images URI gets rows; any other URI gets the columns and no rows.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // photo must be set before the provider is queried, since its path is read here
                // unconditionally.
                c.addRow(new Object[]{1, photo.getPath(), "Camera", 1});
                if (screenshot != null) {
                    // The second row sits in its own bucket, which gives the picker two albums.
                    c.addRow(new Object[]{2, screenshot.getPath(), "Screenshots", 2});
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void loggedOut() {
        // Resetting the screenshot means a test that sets only a photo sees a single image.
        DeviceImages.screenshot = null;
        api = LocalServers.api();
        OldShell.showToasts();
        // Each test starts logged out and logs in itself where it needs to.
        UrlManager.cleanUpToken();
    }

    @Test
    public void editsNameGenderAndAnAvatarPickedFromTheDevice() throws Exception {
        // A real 120x120 PNG, so the file picked and uploaded has content.
        DeviceImages.photo = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", DeviceImages.photo);
        // Registers DeviceImages under MediaStore.AUTHORITY so the app's media store queries reach
        // it.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        OldShell.login("13900000851", new Intent());

        ActivityController<NewProfileActivity> profile = Robolectric.buildActivity(NewProfileActivity.class).setup();
        TextView name = (TextView) profile.get().findViewById(R.id.tv_account_name);
        // Before a nickname is set, the greeting shows the masked phone number.
        assertEquals("139****0851，您好", name.getText().toString());
        profile.get().findViewById(R.id.btn_edit_info).performClick();
        ActivityController<EditAccountInfoActivity> edit = Robolectric.buildActivity(EditAccountInfoActivity.class,
                shadowOf(profile.get()).getNextStartedActivity()).setup();

        edit.get().findViewById(R.id.iv_user_avatar).performClick();
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, shadowOf(edit.get()).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridview);
        // Only the photo is present, so the grid shows one cell once it has loaded.
        Wait.until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.qiv_photo).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_confirm_btn);
        // Confirming starts an intent back to the edit screen, and newIntent hands it to the edit
        // activity already running instead of building a new one.
        edit.newIntent(shadowOf(picker).getNextStartedActivity());

        OldShell.type(edit.get(), R.id.et_nickName, "王小丫");
        edit.get().findViewById(R.id.rb_woman).performClick();
        // Saving uploads the avatar and the profile, and the edit screen finishing marks the end
        // of the save.
        shadowOf(edit.get()).clickMenuItem(R.id.menu_save);
        Wait.until(() -> edit.get().isFinishing());
        JSONObject account = JSON.parseObject(api.account("13900000851"));
        assertEquals("王小丫", account.getString("nick_name"));
        assertEquals("女", account.getString("sex"));
        // The avatar URL must lie under the server's upload path, and fetching it must return
        // bytes, which shows the file itself was stored.
        assertTrue(account.getString("avatar_url").startsWith(api.baseUrl() + "upload/"));
        assertTrue(OldShell.bytes(account.getString("avatar_url")).length > 0);

        // The edit screen's next start intent goes to the running profile, which updates the same
        // TextView; the greeting now uses the nickname and the title for the chosen gender.
        profile.newIntent(shadowOf(edit.get()).getNextStartedActivity());
        assertEquals("王小丫女士，您好", name.getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndChatsAnonymouslyAgain() {
        Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        AccountSharePreference prefs = Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication());
        // The wait makes sure the preferences hold an anonymous IM account before login, because
        // logout is expected to switch back to it.
        Wait.until(() -> prefs.IMAnonymousAccount() != null);
        OldShell.login("13900000852", new Intent());
        // The token is kept so the test can later show that the server no longer accepts it.
        String token = prefs.token();

        NewProfileActivity profile = Robolectric.buildActivity(NewProfileActivity.class).setup().get();
        profile.findViewById(R.id.btn_exit).performClick();
        // The exit button opens an alert, and its confirm view ends the session.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_rl).performClick();
        Wait.until(profile::isFinishing);
        // After logout, the IM settings user is the anonymous account again.
        assertEquals(prefs.IMAnonymousAccount(), IMSettingsManager.getSettingsManager(profile).getUsername());
        Intent main = shadowOf(profile).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("restart", main.getStringExtra("actionType"));
        // Sends the old token to a server endpoint; the code checked is the server's answer for
        // that token after logout.
        String answer = new String(OldShell.bytes(api.baseUrl() + "customer/getCentreListsCount?c_t=" + token));
        assertEquals(-405, JSON.parseObject(answer).getIntValue("code"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aPhotoTakenWithTheCameraBecomesTheAvatar() throws Exception {
        OldShell.login("13900000853", new Intent());
        // pickerAfterTakePhoto has already clicked take-photo, so the next started activity is the
        // preview.
        ImagePickActivity picker = pickerAfterTakePhoto();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();

        // The preview starts the camera right away; the capture intent's EXTRA_OUTPUT URI names
        // the file the photo goes to.
        Intent camera = shadowOf(preview).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes an image at that path; the result that follows carries a null data intent, so the
        // preview must find the photo through the path it set.
        ImageIO.write(new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB), "png", shot);
        shadowOf(preview).receiveResult(camera, Activity.RESULT_OK, null);
        // Finishing the preview sends the chosen images back to the edit screen in the images
        // extra.
        shadowOf(preview).clickMenuItem(R.id.menu_finish);
        Intent back = shadowOf(preview).getNextStartedActivity();
        assertEquals(EditAccountInfoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(shot.getPath(), ((List<ImageInfoEntity>) back.getSerializableExtra("images")).get(0).getImagePath());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aCameraPhotoIsKeptWhenThePreviewIsRecreatedMeanwhile() throws Exception {
        // No login is needed here, since only the picker and the preview are exercised.
        ImagePickActivity picker = pickerAfterTakePhoto();
        Intent open = shadowOf(picker).getNextStartedActivity();
        ActivityController<ImagePreviewActivity> first = Robolectric.buildActivity(ImagePreviewActivity.class, open).setup();
        Intent camera = shadowOf(first.get()).getNextStartedActivity();
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB), "png", shot);

        // The system drops the screen behind the camera and restores it when the photo comes back.
        Bundle state = new Bundle();
        // Runs the lifecycle through pause, stop, save state and destroy, so the new instance can
        // restore from the bundle.
        first.pause().stop().saveInstanceState(state).destroy();
        // A photo's file is named by the second it is taken in.
        Thread.sleep(1000);
        // Rebuilt from the same intent, with the saved bundle passed to setup.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, open).setup(state).get();
        // callOnActivityResult is used because this instance never started the camera, so
        // receiveResult would find no matching request; 1 is passed as the request code.
        shadowOf(preview).callOnActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(preview).clickMenuItem(R.id.menu_finish);
        Intent back = shadowOf(preview).getNextStartedActivity();
        assertEquals(shot.getPath(), ((List<ImageInfoEntity>) back.getSerializableExtra("images")).get(0).getImagePath());
    }

    @Test
    public void thePickerShowsTheDeviceImagesOfTheChosenAlbum() throws Exception {
        // The picker starts over two device images that sit in separate buckets.
        ImagePickActivity picker = avatarPickerOverTwoDeviceImages();
        GridView grid = (GridView) picker.findViewById(R.id.gridview);

        openAlbum(picker, "截图");
        ListView albums = (ListView) picker.findViewById(R.id.category_list);
        // The category label changes to the chosen album, and the grid narrows to that album's
        // single image.
        Wait.until(() -> "截图".equals(((TextView) picker.findViewById(R.id.image_category)).getText().toString()));
        Wait.until(() -> grid.getChildCount() == 1);
        // Choosing an album hides the album list again.
        assertEquals(View.GONE, albums.getVisibility());
    }

    @Test
    public void aSecondAvatarPickInAnotherAlbumReplacesTheFirst() throws Exception {
        ImagePickActivity picker = avatarPickerOverTwoDeviceImages();
        GridView grid = (GridView) picker.findViewById(R.id.gridview);

        // picks the screenshot in its own album, then goes back to all images and picks the photo
        openAlbum(picker, "截图");
        Wait.until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.qiv_photo).performClick();
        openAlbum(picker, "全部图片");
        Wait.until(() -> grid.getChildCount() == 2);
        // Cell 0 of all images is the photo here, so this pick comes after the screenshot pick
        // made in the other album.
        grid.getChildAt(0).findViewById(R.id.qiv_photo).performClick();

        // The later pick is checked and the earlier one is cleared, even though the earlier pick
        // was made in another album.
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.isselected)).isChecked());
        assertFalse(((CheckBox) grid.getChildAt(1).findViewById(R.id.isselected)).isChecked());

        // the screenshot again, second of all images, then the only image of the smaller photo album
        grid.getChildAt(1).findViewById(R.id.qiv_photo).performClick();
        openAlbum(picker, "照片");
        Wait.until(() -> grid.getChildCount() == 1);
        // The pick made in the photo album after the screenshot pick leaves this cell checked.
        grid.getChildAt(0).findViewById(R.id.qiv_photo).performClick();
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.isselected)).isChecked());
    }

    /** The profile's camera button, then the picker's take-photo entry, with a device photo present. */
    private static ImagePickActivity pickerAfterTakePhoto() throws Exception {
        // The photo file is created empty; only its path is listed by the provider.
        DeviceImages.photo = File.createTempFile("old", ".png");
        // Marks external storage as mounted, so code that checks its state sees it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        // The edit screen is built straight from an intent with blank name and avatar, without
        // going through the profile screen.
        EditAccountInfoActivity edit = Robolectric.buildActivity(EditAccountInfoActivity.class, new Intent()
                .putExtra("user_name", "").putExtra("user_gender", "M").putExtra("user_avatar", "")).setup().get();
        edit.findViewById(R.id.ib_take_photo).performClick();
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // The take-photo click starts the preview; callers read that intent from the picker's
        // shadow.
        picker.findViewById(R.id.take_photo).performClick();
        return picker;
    }

    private static ImagePickActivity avatarPickerOverTwoDeviceImages() throws Exception {
        DeviceImages.photo = File.createTempFile("photo", ".png");
        DeviceImages.screenshot = File.createTempFile("screen", ".png");
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        EditAccountInfoActivity edit = Robolectric.buildActivity(EditAccountInfoActivity.class, new Intent()
                .putExtra("user_name", "").putExtra("user_gender", "M").putExtra("user_avatar", "")).setup().get();
        edit.findViewById(R.id.iv_user_avatar).performClick();
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // Waits until both device images are in the grid.
        Wait.until(() -> ((GridView) picker.findViewById(R.id.gridview)).getChildCount() == 2);
        return picker;
    }

    private static void openAlbum(ImagePickActivity picker, String album) {
        // pick_photo opens the album list, whose entries appear asynchronously.
        picker.findViewById(R.id.pick_photo).performClick();
        ListView albums = (ListView) picker.findViewById(R.id.category_list);
        Wait.until(() -> OldShell.withText(albums, album) != null);
        // withText finds the label view, and two getParent calls climb to the list row, so this
        // depends on the label sitting two levels inside the row.
        View row = (View) OldShell.withText(albums, album).getParent().getParent();
        // The row's index among the list's children serves as the position, and 0 is passed as the
        // id.
        albums.performItemClick(row, albums.indexOfChild(row), 0);
    }
}
