/*
 * Checks the house detail's share panel: the ways it lists, the toast each way answers with here,
 * the SMS intent and its text, and the back key with the panel open. A second test shares the app
 * by SMS from the my tab. tapWay and currentCity are shared with other test classes.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /** Taps the share way with this title in the open panel of the activity. */
    static void tapWay(Activity a, String title) {
        // Looks the grid up under the window's decor view. Each cell is built fresh through the
        // adapter, so a cell is found even when it is not laid out, and each cell must be a
        // TextView.
        GridView grid = (GridView) a.getWindow().getDecorView().findViewById(R.id.gv_share);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView item = (TextView) grid.getAdapter().getView(i, null, grid);
            if (item.getText().toString().equals(title)) {
                grid.performItemClick(item, i, i);
                return;
            }
        }
        fail("no share way " + title);
    }

    /** Stores the current city as the main screen does once the city list has loaded. */
    static void currentCity(String id, String name, String shortName) {
        CityEntity city = new CityEntity();
        city.setId(id);
        city.setName(name);
        city.setShort_name(shortName);
        new AppRepository().saveCurrentCity(city);
    }

    @Test
    public void detailSharePanelListsTheWaysAndEachAnswers() {
        // The short name "bj" is the one the expected share link begins with.
        currentCity("2", "北京", "bj");
        HouseDetailActivity a = HouseDetailTest.open("BJ1001");

        a.findViewById(R.id.share).performClick();
        GridView grid = (GridView) a.getWindow().getDecorView().findViewById(R.id.gv_share);
        assertTrue(grid.isShown());
        List<String> ways = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) ways.add(((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
        assertEquals("[微信, 朋友圈, 新浪微博, QQ, QQ空间, 短信]", ways.toString());

        // The share button is clicked again before each further way, so every way is picked from a
        // freshly opened panel.
        tapWay(a, "微信");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.share).performClick();
        tapWay(a, "QQ空间");
        assertEquals("分享失败 QQ未安装", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.share).performClick();
        tapWay(a, "新浪微博");
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.share).performClick();
        tapWay(a, "短信");
        Intent sms = shadowOf(a).getNextStartedActivity();
        String body = sms.getStringExtra("sms_body"), url = "http://bj.m.rentapp.example/rent/detail/";
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The body must start with the house summary and must not carry the link twice.
        assertTrue(body, body.startsWith("望京花园，6500元/月，朝阳，2室1厅整租，89㎡，") && body.indexOf(url) == body.lastIndexOf(url));
        // Sharing by SMS starts exactly one activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.share).performClick();
        // With the panel open, onKeyDown must return true for back, and the detail screen must
        // stay open.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void myTabSharesTheAppBySms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.rl_app_share).performClick();
        tapWay(main, "短信");
        assertEquals("租房找房，一个应用就够了http://bj.m.rentapp.example/download/share", shadowOf(main).getNextStartedActivity().getStringExtra("sms_body"));
    }
}
