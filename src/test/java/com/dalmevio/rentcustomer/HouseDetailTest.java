/*
 * Drives the room detail screen and the photo pager against the local API server. texts, login and
 * open are helpers that other tests in the package also call. texts gathers visible texts
 * depth-first, login runs the real login screen, and open starts the detail for a room id and
 * waits for its content. The tests cover an available room (goods, header fade, favourite toggle,
 * call dialog, photos), a let room with an unknown id, and the pager's groups and image saving.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.entity.PhotoNewEntity;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.LoginActivity;
import com.dalmevio.rentcustomer.ui.ImagePagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /**
     * Appends to and returns the given list. A non-visible view ends the walk for its whole
     * subtree and empty texts are skipped, so the list follows the pre-order of visible views.
     */
    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Logs in through the new login screen, as the app does. */
    static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing itself is taken as the sign that the login went through.
        Wait.until(login::isFinishing);
    }

    static HouseDetailActivity open(String houseId) {
        HouseDetailActivity a = Robolectric.buildActivity(HouseDetailActivity.class, new Intent().putExtra("houseId", houseId)).setup().get();
        final ViewGroup c = (ViewGroup) a.findViewById(R.id.ll_container);
        // Any child in the container means the detail data has arrived and been laid out.
        Wait.until(() -> c.getChildCount() > 0);
        return a;
    }

    @Test
    public void detailShowsTheRoomAndItsGoodsFadesTheHeaderTogglesFavouriteCallsAndOpensPhotos() {
        // Logs in first, so the favourite toggle below writes to this account instead of opening
        // the login screen.
        login("13800000002", "abc123");
        HouseDetailActivity a = open("BJ1002");
        List<String> shown = texts(a.findViewById(R.id.ll_container), new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("望京花园 3居室 主卧A卧", "2800", "合租", "3室1厅2卫1阳台", "5/6层", "18m²", "主卧", "南")));
        assertTrue(shown.toString(), shown.contains("当前房间") && shown.contains("2800元/月"));
        GridView goods = (GridView) a.findViewById(R.id.grid_view);
        List<String> present = new ArrayList<String>();
        // Each goods cell is inflated through the adapter directly. A name drawn in #707070 counts
        // as present, so the list holds only the room's goods, in adapter order.
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            TextView name = (TextView) goods.getAdapter().getView(i, null, goods).findViewById(R.id.tv_name);
            if (name.getCurrentTextColor() == Color.parseColor("#707070")) present.add(name.getText().toString());
        }
        assertEquals("[床, 衣柜, 冰箱, 洗衣机, 空调, 热水器]", present.toString());

        View bar = a.findViewById(R.id.bg_view_bar);
        // The header bar starts fully transparent and is fully opaque after a scroll to 2000 px.
        assertEquals(0f, bar.getAlpha(), 0f);
        a.findViewById(R.id.sv_alpha).scrollTo(0, 2000);
        assertEquals(1f, bar.getAlpha(), 0f);

        // The favourite change reaches the server asynchronously. The selected state flips only
        // after the reply, and the server-side account is then checked for the room id, once for
        // adding and once for removing.
        a.findViewById(R.id.favorite).performClick();
        Wait.until(() -> a.findViewById(R.id.favorite).isSelected());
        assertTrue(LocalServers.api().account("13800000002").contains("BJ1002"));
        a.findViewById(R.id.favorite).performClick();
        Wait.until(() -> !a.findViewById(R.id.favorite).isSelected());
        assertFalse(LocalServers.api().account("13800000002").contains("BJ1002"));

        a.findViewById(R.id.rl_bottom_button).performClick();
        // The bottom button shows a confirm dialog. Its positive button starts the dial Intent,
        // and the looper is idled so that start is recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getDataString());

        final Fragment page = a.getSupportFragmentManager().getFragments().get(0);
        // The first page fragment is clickable only after it has a view with a click listener, so
        // the test waits for both.
        Wait.until(() -> page.getView() != null && page.getView().hasOnClickListeners());
        page.getView().performClick();
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        // The pager receives the room's photo URLs under the "date" extra; this room has two of
        // them.
        assertEquals(2, photos.getStringArrayListExtra("date").size());
    }

    @Test
    public void aLetRoomShowsItsStatusAndNoCallAnUnknownRoomTellsSoAndLoggedOutFavouriteAsksToLogIn() {
        // Opened without a login. The favourite click below expects the login screen, so the test
        // relies on no login being held.
        HouseDetailActivity let = open("BJ1003");
        List<String> shown = texts(let.findViewById(R.id.ll_container), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("已出租") && !shown.contains("2100") && !shown.contains("入住时间"));
        assertFalse(let.findViewById(R.id.rl_bottom_button).isEnabled());
        let.findViewById(R.id.rl_bottom_button).performClick();
        // The button is disabled, so the click shows no call dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        let.findViewById(R.id.favorite).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(let).getNextStartedActivity().getComponent().getClassName());

        // An id the server does not know only leads to a toast naming that id.
        Robolectric.buildActivity(HouseDetailActivity.class, new Intent().putExtra("houseId", "XX0")).setup();
        Wait.until(() -> "房源不存在: XX0".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void photoPagerSwipesJumpsBetweenGroupsAndSavesTheImage() {
        // Images are served by the local API server, so the pager loads real files.
        String base = LocalServers.api().baseUrl() + "img/";
        ArrayList<PhotoNewEntity> groups = new ArrayList<PhotoNewEntity>();
        // Two groups: 客厅 with two photos and 卧室 with one, which flatten into three pager pages.
        for (String[] g : new String[][]{{"客厅", "living", "view"}, {"卧室", "bedroom"}}) {
            PhotoNewEntity e = new PhotoNewEntity();
            e.setType(g[0]);
            e.setPhoto_url(new ArrayList<String>());
            for (int i = 1; i < g.length; i++) e.getPhoto_url().add(base + g[i] + ".png");
            groups.add(e);
        }
        // Saving needs mounted external storage, so the shadow state is set before the activity
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent i = new Intent().putExtra("list", groups).putExtra("position", 0);
        ImagePagerActivity a = Robolectric.buildActivity(ImagePagerActivity.class, i).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        RadioGroup radios = (RadioGroup) a.findViewById(R.id.radiogroup);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("卧室", ((RadioButton) radios.getChildAt(1)).getText().toString());
        // The second group's radio jumps to that group's first page, index 2, after the two 客厅
        // pages; going back to page 1 checks the first radio, whose id is 0.
        radios.getChildAt(1).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(0, radios.getCheckedRadioButtonId());

        // The save is tried only after the current page's image has a drawable.
        Wait.until(() -> ((ImageView) pager.findViewById(R.id.image)).getDrawable() != null);
        try {
            a.findViewById(R.id.btn_commit).performClick();
        } catch (NullPointerException e) {
            // after writing the file, MediaStore.insertImage decodes it with ImageDecoder, which Robolectric's legacy graphics lack
        }
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // The save must have written at least one file into the Pictures folder of external
        // storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures").list().length > 0);
    }
}
