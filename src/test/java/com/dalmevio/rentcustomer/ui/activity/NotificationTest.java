/*
 * Drives the notification list screen against the local API server with a tenant logged in, and
 * checks where each kind of notification leads. row builds the view of the first adapter item
 * whose type matches. tap clicks one child view of that row and reads the next activity
 * Robolectric recorded as started, so the tests assert on intents rather than on launched screens.
 * One test rates a viewing through AgentValuationActivity, then reopens the list to see the stored
 * rating. Another opens the agent contact screen from a hand-built intent and tries both the call
 * path and the chat path.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.NotificationEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * LocalServers.api() is called once before any test in the class; its returned server is
     * discarded, so the call is made only for its effect.
     */
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /**
     * Every test starts logged in as the shared tenant account, so the notification rows come from
     * that account's data.
     */
    @Before
    public void login() throws Exception {
        TenantLogin.as(TenantLogin.TENANT);
    }

    /** The first row of the given kind. */
    static View row(NotificationActivity activity, int type) {
        // Scans adapter items in order and compares NotificationEntity.getType() as a plain int;
        // the tests use types 1, 4, 9 and 12.
        for (int i = 0; i < activity.listView.getAdapter().getCount() - 1; i++) {
            if (((NotificationEntity) activity.listView.getAdapter().getItem(i)).getType() == type) {
                // Passing null as convertView makes the adapter inflate a fresh row, so its
                // listeners can be clicked without the list being laid out on screen.
                return activity.listView.getAdapter().getView(i, null, activity.listView);
            }
        }
        // A missing kind is thrown as an AssertionError, so it fails the test like an assert does.
        throw new AssertionError("no notification of type " + type);
    }

    /** Taps the view of the first row of the given kind and returns the screen it opened. */
    static Intent tap(NotificationActivity activity, int type, int viewId) {
        // performClick runs the listener the adapter set on that child view; the row need not be
        // attached to a window.
        row(activity, type).findViewById(viewId).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start intent, or null
        // when there is none, so each tap must be read once and in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachNotificationOpensItsScreen() {
        final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The adapter loads asynchronously, so no row is searched until more than four items are
        // in.
        Wait.until(() -> activity.listView.getAdapter().getCount() > 4);

        // A type 1 row has two targets: its title opens the agent contact screen with the agent as
        // a serializable extra, and its plan link opens the schedule.
        Intent agent = tap(activity, 1, R.id.tv_look_house_title);
        assertEquals(ContactAgentActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals("王磊", ((AppointmentScheduleEntity.AgentInfo) agent.getSerializableExtra("agent")).getAgent_name());
        assertEquals(ScheduleActivity.class.getName(), tap(activity, 1, R.id.tv_look_house_look_plan).getComponent().getClassName());

        Intent rate = tap(activity, 4, R.id.tv_look_house_evaluate);
        assertEquals(AgentValuationActivity.class.getName(), rate.getComponent().getClassName());
        // Joins the two extras with a slash so that one assertion checks both the appointment id
        // and the rating type.
        assertEquals("74/SEE", rate.getStringExtra("app_id") + "/" + rate.getStringExtra("type"));

        Intent order = tap(activity, 9, R.id.tv_order_house_detail);
        assertEquals(RentOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("93", order.getStringExtra("orderId"));

        // A type 12 row also has two targets, the rented house order and the house detail, and
        // each uses its own extra key.
        Intent rented = tap(activity, 12, R.id.tv_sign_look_plan);
        assertEquals(MyRentHouseActivity.class.getName(), rented.getComponent().getClassName());
        assertEquals("1", rented.getStringExtra("rentHouseOrderNumber"));
        Intent house = tap(activity, 12, R.id.tv_sign_content);
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("BJ1007", house.getStringExtra("houseId"));
    }

    @Test
    public void aRatedViewingOpensItsRatingToModify() {
        // Rates a viewing, then reopens the list to check that the row's label changed and that
        // the rating screen now loads the stored values.
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Wait.until(() -> list.listView.getAdapter().getCount() > 4);
        AgentValuationActivity rate = Robolectric.buildActivity(AgentValuationActivity.class,
                tap(list, 4, R.id.tv_look_house_evaluate)).setup().get();
        // The three rating bars are set through AgentValuationTest.tapStars; the trust bar is read
        // back after the list is reopened.
        AgentValuationTest.tapStars(rate, R.id.rb_comment_attitude, 0.99f);
        AgentValuationTest.tapStars(rate, R.id.rb_comment_experience, 0.7f);
        AgentValuationTest.tapStars(rate, R.id.rb_comment_trust, 0.99f);
        ((EditText) rate.findViewById(R.id.et_agent_comment)).setText("讲解清楚");
        // Submitting sends the rating, and the wait treats the screen finishing as the end of the
        // save.
        rate.findViewById(R.id.button_container).performClick();
        Wait.until(rate::isFinishing);

        // A new NotificationActivity fetches the list again, so the row reflects the rating just
        // stored.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Wait.until(() -> again.listView.getAdapter().getCount() > 4);
        assertEquals("查看评价", ((TextView) row(again, 4).findViewById(R.id.tv_look_house_evaluate)).getText().toString());
        AgentValuationActivity stored = Robolectric.buildActivity(AgentValuationActivity.class,
                tap(again, 4, R.id.tv_look_house_evaluate)).setup().get();
        // The stored values arrive asynchronously, so the check polls until the trust bar reads 5
        // stars.
        Wait.until(() -> AgentValuationTest.stars(stored, R.id.rb_comment_trust) == 5f);
        assertEquals("讲解清楚", AgentValuationTest.text(stored, R.id.et_agent_comment));
        // The action label now differs from the one a fresh rating shows, which marks the screen
        // as editing an existing rating.
        assertEquals("修改评价", AgentValuationTest.text(stored, R.id.operate_tv));
    }

    /**
     * Builds the contact-screen intent by hand; the agent's IM id has a host part, and the chat
     * test expects only the part before '@' as the target.
     */
    static Intent agent801() {
        // AgentInfo is a non-static inner class, so it is created through an outer
        // AppointmentScheduleEntity instance.
        AppointmentScheduleEntity.AgentInfo agent = new AppointmentScheduleEntity().new AgentInfo();
        agent.setAgent_id("801");
        agent.setAgent_name("王磊");
        agent.setAgent_tel("13911110001");
        agent.setAgent_im("agent801@localhost");
        return new Intent(EallApplication.getInstance(), ContactAgentActivity.class).putExtra("agent", agent);
    }

    @Test
    public void contactAnAgentByAnonymousCallOrChat() {
        // Each path gets its own activity instance, because the call path ends by finishing its
        // activity.
        ContactAgentActivity call = Robolectric.buildActivity(ContactAgentActivity.class, agent801()).setup().get();
        call.findViewById(R.id.goto_call).performClick();
        // The call button opens a confirmation dialog, and confirming it is what lets the screen
        // finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_rl).performClick();
        Wait.until(call::isFinishing);

        ContactAgentActivity chat = Robolectric.buildActivity(ContactAgentActivity.class, agent801()).setup().get();
        chat.findViewById(R.id.goto_im).performClick();
        // Chat starts EALLChatActivity with a UserEntity extra, and unlike the call path it leaves
        // the contact screen open.
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(EALLChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("agent801", ((UserEntity) opened.getSerializableExtra("user_entity")).getTarget());
        assertFalse(chat.isFinishing());
    }
}
