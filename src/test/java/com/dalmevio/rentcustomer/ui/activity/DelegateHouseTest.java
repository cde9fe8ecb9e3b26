/*
 * Covers entrusting a house for rent. The cases are: submitting while logged out, with SMS login
 * on the same form; the entrusted-house lists that follow; enabling of the code button; refusing a
 * form without rooms; and paging of the entrusted list. The helpers fill the form and search
 * lists: pickCommunity answers the community search result, fillHouse writes rooms, halls and
 * price, and row finds a list position by title. Outcomes are checked on screen and in the account
 * JSON the server stores, read through LocalServers.api().
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.ui.FilterSearchActivity;
import com.dalmevio.rentcustomer.ui.ImagePagerActivity;
import com.dalmevio.rentcustomer.ui.fragment.RentEntrustHouseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DelegateHouseTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks the community the way the community search answers request 15. */
    static void pickCommunity(DelegateHouseActivity a, String name) {
        // Tapping the community input must start FilterSearchActivity for result with request code
        // 15. Feeding back RESULT_OK with community_name is how the form receives the chosen name.
        a.findViewById(R.id.caet_area).findViewById(R.id.input_edit_text).performClick();
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FilterSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(15, search.requestCode);
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("community_name", name));
    }

    static void fillHouse(DelegateHouseActivity a, String rooms, String halls, String price) {
        // Children 0 and 2 of the room layout are the room and hall inputs, so changing that
        // layout's child order breaks this helper.
        ViewGroup roomLayout = (ViewGroup) a.findViewById(R.id.cetl_room);
        ((EditText) roomLayout.getChildAt(0)).setText(rooms);
        ((EditText) roomLayout.getChildAt(2)).setText(halls);
        ((EditText) a.findViewById(R.id.hlv_price).findViewById(R.id.et_edit)).setText(price);
    }

    /**
     * Builds a fresh view for each position but stops one short of the count, because the tests
     * treat the last position as the loading footer. For example, a count of 22 scans 0 to 20. If
     * no title matches it throws an AssertionError naming the missing title.
     */
    static int row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) v.findViewById(R.id.item_card_rent_entrust_house_title_text)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void loggedOutEntrustLogsInBySmsSubmitsAndShowsMyEntrustedHouses() throws Exception {
        UrlManager.cleanUpToken();
        TenantLogin.appOnTop();
        // The image code is recorded before the screen is built, so the Wait can tell when the
        // server issues a new one for this screen.
        final String captchaBefore = LocalServers.api().lastImageCode();
        DelegateHouseActivity a = Robolectric.buildActivity(DelegateHouseActivity.class).setup().get();
        Wait.until(() -> LocalServers.api().lastImageCode() != null && !LocalServers.api().lastImageCode().equals(captchaBefore));

        pickCommunity(a, "东直门南小区");
        fillHouse(a, "2", "1", "6600");
        type(a, R.id.et_account, TenantLogin.TENANT);
        type(a, R.id.et_image_code, LocalServers.api().lastImageCode());
        a.findViewById(R.id.btn_verify_code).performClick();
        // Runs tasks posted on the main looper with delays of up to one faked second before
        // waiting for the "sent" toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_password, LocalServers.api().lastSmsCode(TenantLogin.TENANT));
        a.findViewById(R.id.button_container).performClick();

        // Requiring confirm_rl means the test waits until a showing dialog has that view, and
        // skips any latest dialog without it.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_rl) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("委托成功", ((TextView) success.findViewById(R.id.dialog_title)).getText().toString());
        // The newest entrust is the last element of the server's entrusts array. Its fields are
        // joined as community/rooms/halls/price so one assertion compares them all.
        JSONArray entrusts = JSON.parseObject(LocalServers.api().account(TenantLogin.TENANT)).getJSONArray("entrusts");
        JSONObject sent = entrusts.getJSONObject(entrusts.size() - 1);
        assertEquals("东直门南小区/2/1/6600", sent.getString("community") + "/" + sent.getString("room_number") + "/"
                + sent.getString("hall_number") + "/" + sent.getString("rent_price"));
        success.findViewById(R.id.confirm_rl).performClick();
        Intent mine = shadowOf(a).getNextStartedActivity();
        assertEquals(MyRentEntrustHouseActivity.class.getName(), mine.getComponent().getClassName());

        MyRentEntrustHouseActivity houses = Robolectric.buildActivity(MyRentEntrustHouseActivity.class, mine).setup().get();
        final RentEntrustHouseFragment fragment = (RentEntrustHouseFragment) houses.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The fragment loads asynchronously, so the test waits for at least four entries before
        // searching rows.
        Wait.until(() -> fragment.listView.getAdapter().getCount() >= 4);
        ListView list = fragment.listView;
        View fresh = list.getAdapter().getView(row(list, "东直门南小区"), null, list);
        assertEquals("待勘察", ((TextView) fresh.findViewById(R.id.rent_entrust_house_item_status_desc_text)).getText().toString());

        // getChildAt takes an on-screen index, so the adapter position is shifted by the first
        // visible position. An attached child is needed here, because isShown is false for a view
        // from getView that has no parent.
        View rateSurvey = list.getChildAt(row(list, "望京花园") - list.getFirstVisiblePosition())
                .findViewById(R.id.rent_entrust_house_item_valuation_button);
        assertTrue(rateSurvey.isShown());
        rateSurvey.performClick();
        Intent rate = shadowOf(houses).getNextStartedActivity();
        assertEquals(AgentValuationActivity.class.getName(), rate.getComponent().getClassName());
        // The survey-rating button must pass the entrust's id, here 62, and TYPE_RENT_SURVEY.
        assertEquals("62", rate.getStringExtra("app_id"));
        assertEquals(AgentValuationActivity.TYPE_RENT_SURVEY, rate.getStringExtra("type"));

        View contracted = list.getAdapter().getView(row(list, "国贸公寓"), null, list);
        contracted.findViewById(R.id.rent_entrust_iv_gallery).performClick();
        Intent photos = shadowOf(houses).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        // The gallery opens the pager at position 0, with the house's photo list in the "date"
        // extra; this house has two photos.
        assertEquals(0, photos.getIntExtra("position", -1));
        assertEquals(2, ((ArrayList<?>) photos.getSerializableExtra("date")).size());

        // The handed-over list shows the new entrust first, and its title, layout and price texts
        // are compared joined by spaces.
        final DelegateHouseListActivity handed = Robolectric.buildActivity(DelegateHouseListActivity.class).setup().get();
        Wait.until(() -> handed.listView.getAdapter().getCount() >= 4);
        View first = handed.listView.getAdapter().getView(0, null, handed.listView);
        assertEquals("东直门南小区 2室1厅 6600元/月", ((TextView) first.findViewById(R.id.tv_house_title)).getText() + " "
                + ((TextView) first.findViewById(R.id.tv_house_info)).getText() + " " + ((TextView) first.findViewById(R.id.tv_house_price)).getText());
    }

    @Test
    public void phoneTypedAfterTheImageCodeLetsTheCodeBeRequested() {
        // The image code is typed before the phone, so enabling the code button must not depend on
        // the order the fields are filled.
        UrlManager.cleanUpToken();
        DelegateHouseActivity a = Robolectric.buildActivity(DelegateHouseActivity.class).setup().get();
        type(a, R.id.et_image_code, "1234");
        type(a, R.id.et_account, TenantLogin.TENANT);
        assertTrue(a.findViewById(R.id.btn_verify_code).isEnabled());
    }

    @Test
    public void loggedInEntrustShowsTheAccountAndSendsNothingWithoutRooms() throws Exception {
        // When logged in, the account field shows the phone with its middle four digits masked.
        // The link to the user's houses appears only after a load, hence the Wait.
        TenantLogin.as(TenantLogin.TENANT);
        TenantLogin.appOnTop();
        final DelegateHouseActivity a = Robolectric.buildActivity(DelegateHouseActivity.class).setup().get();
        assertEquals("138****0003", ((TextView) a.findViewById(R.id.et_account_already).findViewById(R.id.input_edit_text)).getText().toString());
        Wait.until(() -> a.findViewById(R.id.see_your_houses).getVisibility() == View.VISIBLE);

        // The entrust count is taken first, so the final assertion proves nothing was submitted.
        // Empty rooms and halls must raise the custom toast asking for a layout, and Wait.settle
        // lets posted work run before the toast is read.
        int before = JSON.parseObject(LocalServers.api().account(TenantLogin.TENANT)).getJSONArray("entrusts").size();
        pickCommunity(a, "五道口嘉园");
        fillHouse(a, "", "", "5000");
        a.findViewById(R.id.button_container).performClick();
        Wait.settle(300);
        assertEquals("请输入户型", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tips_message)).getText().toString());
        assertEquals(before, JSON.parseObject(LocalServers.api().account(TenantLogin.TENANT)).getJSONArray("entrusts").size());
    }

    /** The entrusted-house list shows a full page with the spinner; stopping at its end appends the last one. */
    @Test
    public void entrustedHousesPageOnScroll() throws Exception {
        // A fresh phone submits 21 houses through the app API so that the first page is full. The
        // count reaching 21 means 20 houses plus the footer, and position 20 is the footer showing
        // its spinner.
        String phone = "13800000931";
        TenantLogin.as(phone);
        for (int i = 1; i <= 21; i++) {
            EallApplication.getInstance().getApi().customerSubmitHouse("小区" + i, "1", "1", String.valueOf(1000 + i));
        }
        MyRentEntrustHouseActivity houses = Robolectric.buildActivity(MyRentEntrustHouseActivity.class).setup().get();
        final RentEntrustHouseFragment fragment = (RentEntrustHouseFragment) houses.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Wait.until(() -> fragment.listView.getAdapter().getCount() == 21);
        View footer = fragment.listView.getAdapter().getView(20, null, fragment.listView);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.rl_foot_loading).getVisibility());

        // A first visible row of 16 and 5 visible rows put the last visible row at 20, the footer.
        // The idle state then loads the next page. The 21st house arrives to make 22 entries, with
        // the oldest house, 小区1, at position 20. Because that page is short, the footer shows the
        // end text and hides the spinner.
        fragment.onScroll(fragment.listView, 16, 5, 21);
        fragment.onScrollStateChanged(fragment.listView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Wait.until(() -> fragment.listView.getAdapter().getCount() == 22);
        assertEquals(20, row(fragment.listView, "小区1"));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_load_more_err).getVisibility());
        assertFalse(footer.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE);
    }
}
