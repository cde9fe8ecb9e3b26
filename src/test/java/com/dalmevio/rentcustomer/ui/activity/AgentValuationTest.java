/*
 * Drives the agent-rating screen with a freshly registered tenant who is logged in before each
 * test. The open helper builds the screen with the app_id, type and is_rate extras, and the small
 * helpers tap, read stars and read text. Two tests first create a viewing or a rent survey through
 * tenant.call, rate it through the UI, and read the stored rating back from the server. Reopening
 * the screen with is_rate "1" shows the stored rating loading back. A third test checks that the
 * back key warns only when there are unsaved edits.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.NewTenant;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Touch;
import com.dalmevio.rentcustomer.Wait;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgentValuationTest {
    /**
     * Replaced before every test, so each test works on its own account and its own appointments.
     */
    private NewTenant tenant;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void logIn() {
        tenant = NewTenant.registerAndLogIn();
    }

    /** The screen as NavigateManager.gotoValuationAgentActivity opens it. */
    private static AgentValuationActivity open(String id, String type, String isRate) {
        // As the tests below show, is_rate "0" starts a new rating, while "1" loads the stored
        // stars and note and labels the button for changing them.
        return Robolectric.buildActivity(AgentValuationActivity.class, new Intent().putExtra("app_id", id)
                .putExtra("type", type).putExtra("is_rate", isRate)).setup().get();
    }

    /** Taps the bar at that share of its width. */
    static void tapStars(Activity a, int bar, float share) {
        RatingBar stars = (RatingBar) a.findViewById(bar);
        // The touch's x scales with share across the bar's measured width, and y is its middle. In
        // these tests 0.99 gives five stars and 0.7 gives four.
        Touch.tap(stars, stars.getWidth() * share, stars.getHeight() / 2f);
    }

    static float stars(Activity a, int bar) {
        return ((RatingBar) a.findViewById(bar)).getRating();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rateAViewingThenTheRatingLoadsBack() {
        // Books a viewing of BJ1001 one day ahead (current seconds plus 86400) and uses the
        // returned visit_id as the id of the rating.
        String id = tenant.call("customer/addRentAppointment", "uid=BJ1001&time=" + (System.currentTimeMillis() / 1000 + 86400))
                .getString("visit_id");
        AgentValuationActivity a = open(id, "SEE", "0");
        assertEquals("评价管家", text(a, R.id.tv_title));
        tapStars(a, R.id.rb_comment_attitude, 0.99f);
        tapStars(a, R.id.rb_comment_experience, 0.7f);
        tapStars(a, R.id.rb_comment_trust, 0.99f);
        ((EditText) a.findViewById(R.id.et_agent_comment)).setText("准时，讲解清楚");
        // Five stars on attitude must show the top label on screen, not just set the bar.
        assertEquals("非常满意", text(a, R.id.tv_comment_text_attitude));
        assertEquals(4f, stars(a, R.id.rb_comment_experience), 0f);
        assertTrue(a.findViewById(R.id.button_container).isClickable());

        // Submitting must finish the screen with RESULT_OK. The server copy must then hold the
        // tapped values, 5 for attitude and 4 for experience, plus the typed note.
        a.findViewById(R.id.button_container).performClick();
        Wait.until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JSONObject saved = tenant.call("customer/getRentAppointmentRate", "id=" + id);
        assertEquals(5, saved.getIntValue("attitude"));
        assertEquals(4, saved.getIntValue("experience"));
        assertEquals("准时，讲解清楚", saved.getString("note"));

        AgentValuationActivity again = open(id, "SEE", "1");
        // The stored rating loads asynchronously, so the test waits on trust reaching 5 before it
        // checks the other fields.
        Wait.until(() -> stars(again, R.id.rb_comment_trust) == 5f);
        assertEquals(4f, stars(again, R.id.rb_comment_experience), 0f);
        assertEquals("准时，讲解清楚", text(again, R.id.et_agent_comment));
        assertEquals("修改评价", text(again, R.id.operate_tv));
    }

    @Test
    public void modifyingASurveyRatingNeedsAChangeAndReplacesIt() {
        // Submits a house and rates its survey 3/3/3 with note "ok" through the API, so the screen
        // opens on an existing rating.
        String id = tenant.call("customer/customerSubmitHouse", "community=5001&room_number=2&hall_number=1&month_rent_price=6000")
                .getString("id");
        tenant.call("customer/rateCustomerRentSurvey", "id=" + id + "&attitude=3&experience=3&honest=3&note=ok");
        AgentValuationActivity a = open(id, "RENTSURVEY", "1");
        assertEquals("评价实勘", text(a, R.id.tv_title));
        Wait.until(() -> "ok".equals(text(a, R.id.et_agent_comment)));
        // Once the stored rating has loaded, submit stays unclickable because nothing has changed
        // yet.
        assertFalse(a.findViewById(R.id.button_container).isClickable());

        // Raising attitude to five enables submit. The server rating is then replaced, so attitude
        // reads 5.
        tapStars(a, R.id.rb_comment_attitude, 0.99f);
        assertTrue(a.findViewById(R.id.button_container).isClickable());
        a.findViewById(R.id.button_container).performClick();
        Wait.until(a::isFinishing);
        assertEquals(5, tenant.call("customer/getRateCustomerRentSurvey", "id=" + id).getIntValue("attitude"));
    }

    @Test
    public void backWarnsOnlyAboutUnsavedChanges() {
        AgentValuationActivity untouched = open("1", "SEE", "0");
        // With no edits, the back key finishes the screen directly and shows no dialog.
        untouched.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(untouched.isFinishing());

        AgentValuationActivity a = open("1", "SEE", "0");
        ((EditText) a.findViewById(R.id.et_agent_comment)).setText("还没写完");
        // With an unsaved note, the back icon opens a confirm dialog instead of finishing. Only
        // tapping its confirm area closes the screen.
        a.findViewById(R.id.iv_back).performClick();
        assertFalse(a.isFinishing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("确定放弃本次评价吗？", ((TextView) warning.findViewById(R.id.warning_words)).getText().toString());
        warning.findViewById(R.id.confirm_rl).performClick();
        assertTrue(a.isFinishing());
    }
}
