/*
 * Drives chat as a user meets it under Robolectric. Each test builds the old main screen, runs the
 * chat service it starts, waits for the connection and reads the anonymous username. It then plays
 * the other party with ChatPeer against the local chat server. Robolectric only records started
 * activities and services, so started, open and runStartedServices take the recorded intents and
 * build them in order. Checks read the lists through adapter views, the stored messages through
 * ChowDBManager and notifications through the shadow NotificationManager.
 */
package com.dalmevio.rentcustomer.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Touch;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.EALLChatEntity;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.im.service.IMConnectionService;
import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatImagePreviewActivity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLSendLocationActivity;
import com.dalmevio.rentcustomer.im.ui.activity.ShowLocationPageActivity;
import com.dalmevio.rentcustomer.im.ui.activity.LockActivity;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.utils.EALLMessageMaker;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.solok.datetime.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Chat as a user meets it: the old main screen logs in to chat with an anonymous account, the test plays the
 * other side (an agent or the support account) through the local chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The application, used to start services, reach system services and send broadcasts.
     */
    private Application app;
    /**
     * The controller is kept so tests can pause and resume the main screen around a chat screen,
     * as when another activity covers it.
     */
    private ActivityController<NewMainEntryActivity> mainScreen;
    private NewMainEntryActivity main;
    /**
     * The anonymous chat username this test's main screen logged in with; every peer message is
     * sent to it.
     */
    private String me;

    /**
     * Obtains the local chat server once before any test, so the app and each ChatPeer have a
     * server to reach.
     */
    @BeforeClass
    public static void servers() {
        LocalServers.chat();
    }

    @Before
    public void openMainScreen() {
        // Alarms go off when the clock reaches them, as on a device.
        ShadowAlarmManager.setAutoSchedule(true);
        app = RuntimeEnvironment.getApplication();
        mainScreen = Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        main = mainScreen.get();
        // Runs the connection service the main screen started; without it the connection wait
        // below times out after 15 s.
        runStartedServices();
        Wait.until(XmppBuddies::isConnected);
        // Read only after the wait, once the connection is up.
        me = IMSettingsManager.getSettingsManager(app).getUsername();
    }

    @After
    public void logout() {
        // The connection and IMTagClass.currentChatUser are static, so both are reset or they
        // would carry over into the next test.
        XmppBuddies.logout();
        IMTagClass.currentChatUser = "";
    }

    @Test
    public void mainScreenLogsInToChatWithAnonymousAccount() {
        assertTrue(XmppBuddies.isConnected());
        assertTrue(me.startsWith("anon"));
        // The password kept in settings must equal the one the local API server registered for
        // me@localhost.
        assertEquals(LocalServers.api().imAccounts().get(me + "@localhost"), IMSettingsManager.getSettingsManager(app).getPassword());
    }

    @Test
    public void feedbackChatLoadsSendsAndReceives() throws Exception {
        // The support account's peer is closed by try-with-resources even when an assertion fails.
        try (ChatPeer support = new ChatPeer("zhangsan")) {
            main.findViewById(R.id.tv_feedback).performClick();
            ActivityController<EALLChatActivity> chat = open(main, EALLChatActivity.class);
            // A fresh feedback chat shows only the welcome message.
            Wait.until(() -> shown(chat.get()).size() == 1);
            assertTrue(shown(chat.get()).get(0).startsWith("您好！欢迎使用示例公寓服务"));

            type(chat.get(), "热水器坏了");
            // The typed text reaches the peer as JSON whose content.text holds it.
            assertEquals("热水器坏了", support.next().getJSONObject("content").getString("text"));
            support.send(me, EALLMessageMaker.MakeUpTextBody(app, "明天上午来修", "", "", ""));
            // Three rows: the welcome, the sent text and the reply.
            Wait.until(() -> shown(chat.get()).size() == 3);
            assertEquals("明天上午来修", shown(chat.get()).get(2));

            // Stored messages come back in the same order as shown; the sent one and the received
            // one carry different statuses.
            List<EALLChatEntity> stored = ChowDBManager.getMessages("zhangsan", me, 0, 20);
            assertEquals(3, stored.size());
            assertEquals(1, stored.get(1).getStatus());
            assertEquals(-1, stored.get(2).getStatus());
            // While the chat screen is in front, a received message raises no notification 200.
            assertNull(shadowOf(notifications()).getNotification(200));

            // Once the chat screen is paused, the next message raises notification 200 with its
            // text and sends a message-received broadcast.
            chat.pause();
            support.send(me, EALLMessageMaker.MakeUpTextBody(app, "还有别的问题吗", "", "", ""));
            Wait.until(() -> shadowOf(notifications()).getNotification(200) != null);
            assertEquals("还有别的问题吗", shadowOf(shadowOf(notifications()).getNotification(200)).getContentText());
            assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> XmppBuddies.ACTION_MESSAGE_RECEIVED.equals(i.getAction())));
        }
    }

    @Test
    public void messageOverLockScreenShowsLockActivity() throws Exception {
        // With the keyguard locked, an incoming message makes the app start LockActivity, which
        // shows the sender's display name and the text.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        try (ChatPeer agent = new ChatPeer("agent802")) {
            agent.send(me, EALLMessageMaker.MakeUpTextBody(app, "房子还在，周六可以看", "", "", ""));
            LockActivity lock = open(app, LockActivity.class).get();
            assertEquals("李娜", ((TextView) lock.findViewById(R.id.tv_lock_name)).getText().toString());
            assertEquals("房子还在，周六可以看", ((TextView) lock.findViewById(R.id.tv_lock_msg)).getText().toString());
        }
    }

    @Test
    public void chatTabListsOpensAndDeletesConversations() throws Exception {
        try (ChatPeer agent = new ChatPeer("agent801")) {
            agent.send(me, EALLMessageMaker.MakeUpTextBody(app, "您好，我是王磊", "", "", ""));
            Wait.until(() -> shadowOf(notifications()).getNotification(200) != null);
            main.findViewById(R.id.chat).performClick();
            Wait.until(() -> main.findViewById(R.id.smlv_conversation) != null);
            ListView list = (ListView) main.findViewById(R.id.smlv_conversation);
            Wait.until(() -> rows(list).size() == 2);
            assertEquals("王磊|您好，我是王磊|1", rows(list).get(0));
            assertTrue(rows(list).get(1).startsWith("示例公寓支持团队|您好！欢迎使用示例公寓服务"));

            // The main screen is paused before the chat opens and resumed after it stops, as the
            // system would. The row must then lose its unread count.
            mainScreen.pause();
            list.performItemClick(list.getChildAt(0), 0, 0);
            ActivityController<EALLChatActivity> chat = open(main, EALLChatActivity.class);
            Wait.until(() -> shown(chat.get()).contains("您好，我是王磊"));
            chat.pause().stop();
            mainScreen.resume();
            Wait.until(() -> rows(list).get(0).equals("王磊|您好，我是王磊|"));

            // Swipes the support row open and clicks the first child of its second child, the view
            // the swipe exposes.
            swipeLeft(list, 1);
            ((ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getChildAt(0).performClick();
            Wait.until(() -> rows(list).size() == 1);
            // Deleting the conversation also removes its stored messages.
            assertEquals(1, ChowDBManager.getAllConversations(me).size());
            assertEquals(0, ChowDBManager.getMessages("zhangsan", me, 0, 20).size());
        }
    }

    @Test
    public void chatSendsPlaceAndPhotoAndOpensReceivedPlaceAndHouse() throws Exception {
        // Sets external storage to mounted for the photo steps of this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (ChatPeer support = new ChatPeer("zhangsan")) {
            main.findViewById(R.id.tv_feedback).performClick();
            ActivityController<EALLChatActivity> chat = open(main, EALLChatActivity.class);

            chat.get().findViewById(R.id.chat_location).performClick();
            // The place picker is built from the recorded intent, and its result is passed back
            // with receiveResult because Robolectric does not route results between activities.
            Intent pick = started(chat.get(), EALLSendLocationActivity.class);
            EALLSendLocationActivity place = Robolectric.buildActivity(EALLSendLocationActivity.class, pick).setup().get();
            Wait.until(() -> ((ListView) place.findViewById(R.id.address_listView)).getAdapter().getCount() > 0);
            shadowOf(place).clickMenuItem(R.id.action_send);
            shadowOf(chat.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(place).getResultIntent());
            JSONObject sentPlace = support.next();
            assertEquals(5, sentPlace.getIntValue("type"));
            assertEquals(39.915, Double.parseDouble(sentPlace.getJSONObject("content").getString("lat")), 0.001);

            chat.get().findViewById(R.id.chat_photo).performClick();
            Intent take = started(chat.get(), EALLChatImagePreviewActivity.class);
            EALLChatImagePreviewActivity preview = Robolectric.buildActivity(EALLChatImagePreviewActivity.class, take).setup().get();
            // The preview starts the camera straight away with an output path. The test writes a
            // 64 by 48 JPEG there itself and answers RESULT_OK with null data, since the file is
            // the result.
            Intent camera = shadowOf(preview).getNextStartedActivity();
            File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            shadowOf(preview).receiveResult(camera, Activity.RESULT_OK, null);
            shadowOf(preview).clickMenuItem(R.id.action_send);
            shadowOf(chat.get()).receiveResult(take, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
            JSONObject sentPhoto = support.next().getJSONObject("content");
            assertEquals(64, sentPhoto.getIntValue("width"));
            // The photo's URL must be reachable and return a body.
            assertTrue(new URL(sentPhoto.getString("url")).openConnection().getContentLength() > 0);

            support.send(me, EALLMessageMaker.MakeUpShareLocationBody(app, "国贸", "建国门外大街1号", 39.909, 116.461, "", "", ""));
            support.send(me, EALLMessageMaker.MakeUpSaleHouseBody("南北通透两居", "BJ1001", "", "", "", "", ""));
            // Five rows: the welcome, the sent place, the sent photo, the received place and the
            // received house.
            Wait.until(() -> shown(chat.get()).size() == 5);
            // Row 3, the received place, opens the map with its longitude and the sender's display
            // name.
            tapRow(chat.get(), 3);
            Intent map = started(chat.get(), ShowLocationPageActivity.class);
            assertEquals(116.461, map.getDoubleExtra("lon", 0), 0.0001);
            assertEquals("示例公寓支持团队", map.getStringExtra("nickname"));
            // Row 4, the received house, opens the house detail for its houseId.
            tapRow(chat.get(), 4);
            assertEquals("BJ1001", started(chat.get(), HouseDetailActivity.class).getStringExtra("houseId"));
        }
    }

    @Test
    public void photoTakenWhileThePreviewIsRecreatedIsSent() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (ChatPeer support = new ChatPeer("zhangsan")) {
            main.findViewById(R.id.tv_feedback).performClick();
            ActivityController<EALLChatActivity> chat = open(main, EALLChatActivity.class);
            chat.get().findViewById(R.id.chat_photo).performClick();
            Intent take = started(chat.get(), EALLChatImagePreviewActivity.class);
            ActivityController<EALLChatImagePreviewActivity> first = Robolectric.buildActivity(EALLChatImagePreviewActivity.class, take).setup();
            Intent camera = shadowOf(first.get()).getNextStartedActivity();
            File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            // The system drops the screen behind the camera and restores it when the photo comes back.
            Bundle state = new Bundle();
            // The first preview saves its state and is destroyed while the photo file already
            // exists.
            first.pause().stop().saveInstanceState(state).destroy();
            // A photo's file is named by the second it is taken in.
            Thread.sleep(1000);
            EALLChatImagePreviewActivity preview = Robolectric.buildActivity(EALLChatImagePreviewActivity.class, take).setup(state).get();
            // Delivered straight to the recreated instance with request code 1, since this
            // instance never started the camera itself.
            shadowOf(preview).callOnActivityResult(1, Activity.RESULT_OK, null);
            shadowOf(preview).clickMenuItem(R.id.action_send);
            shadowOf(chat.get()).receiveResult(take, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
            // Width 64 shows that the restored preview found the file the first instance chose.
            assertEquals(64, support.next().getJSONObject("content").getIntValue("width"));
        }
    }

    @Test
    public void accountSwitchAndBootReconnectWithStoredAccount() throws Exception {
        String user = "u13800000002";
        // What a login screen does with the registered account's chat login.
        app.startService(ServiceUtil.createExplicitFromImplicitIntent(app, new Intent(IMConnectionService.ACTION_DISCONNECT)));
        // The disconnect intent and the login each queue a service start; runStartedServices
        // replays them on one service in that order.
        IMInterfaces.login(app, user, LocalServers.api().imAccounts().get(user + "@localhost"));
        runStartedServices();
        try (ChatPeer agent = new ChatPeer("agent803")) {
            Wait.until(XmppBuddies::isConnected);
            agent.send(user, EALLMessageMaker.MakeUpTextBody(app, "合同已寄出", "", "", ""));
            Wait.until(() -> ChowDBManager.getMessages("agent803", user, 0, 20).size() == 1);
            // Nothing must be stored under the anonymous account once the switch is done.
            assertEquals(0, ChowDBManager.getMessages("agent803", me, 0, 20).size());

            // After logout, BOOT_COMPLETED must lead to a service start that logs the stored
            // account back in, so the second message is again stored under user.
            XmppBuddies.logout();
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            runStartedServices();
            Wait.until(XmppBuddies::isConnected);
            agent.send(user, EALLMessageMaker.MakeUpTextBody(app, "请查收", "", "", ""));
            Wait.until(() -> ChowDBManager.getMessages("agent803", user, 0, 20).size() == 2);
        }
    }

    @Test
    public void messageSentWhileOfflineIsKeptAsFailed() {
        main.findViewById(R.id.tv_feedback).performClick();
        ActivityController<EALLChatActivity> chat = open(main, EALLChatActivity.class);
        XmppBuddies.logout();
        type(chat.get(), "在吗");
        Wait.until(() -> shown(chat.get()).size() == 2);
        ListView list = (ListView) chat.get().findViewById(R.id.chat_list);
        // The failed message's status view is visible; the row is built fresh through the adapter.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.chat_item_status).getVisibility());
        assertEquals(0, ChowDBManager.getMessages("zhangsan", me, 0, 20).get(1).getStatus());
        // The conversation's last text still becomes the unsent message.
        assertEquals("在吗", ChowDBManager.getAllConversations(me).get(0).getText());
    }

    @Test
    public void messagesArrivingTogetherAreCountedAndTheListStays() throws Exception {
        main.findViewById(R.id.chat).performClick();
        Wait.until(() -> main.findViewById(R.id.smlv_conversation) != null);
        ListView list = (ListView) main.findViewById(R.id.smlv_conversation);
        Wait.until(() -> rows(list).size() == 1);
        try (ChatPeer agent = new ChatPeer("agent802")) {
            agent.send(me, EALLMessageMaker.MakeUpTextBody(app, "您好", "", "", ""));
            agent.send(me, EALLMessageMaker.MakeUpShareLocationBody(app, "望京SOHO", "望京街10号", 39.996, 116.481, "", "", ""));
            Wait.until(() -> rows(list).size() == 2 && rows(list).get(0).endsWith("|2"));
            // Lets late list refreshes run, so the match below also proves the count stayed at 2.
            Wait.settle(300);
            // both arrive within the same (fake) second, so either may stand as the last message
            assertTrue(rows(list).get(0).matches("李娜\\|(您好|\\[位置\\] 望京SOHO)\\|2"));
        }
        // A second start of the main screen adds no second welcome message.
        Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        runStartedServices();
        // Still only the welcome message from the support account.
        assertEquals(1, ChowDBManager.getMessages("zhangsan", me, 0, 20).size());
    }

    @Test
    public void longHistoryLoadsEveryPageInOrder() {
        // The welcome's date is stored as a numeric string; each new message uses it plus i.
        long welcome = Long.parseLong(ChowDBManager.getMessages("zhangsan", me, 0, 1).get(0).getDate());
        for (int i = 1; i <= 24; i++) {
            ChowDBManager.addMessage(new EALLChatEntity("zhangsan", me, "" + (welcome + i), EALLMessageMaker.MakeUpTextBody(app, "第" + i + "条", "", "", ""), 1, 1, 0, 0));
        }
        main.findViewById(R.id.tv_feedback).performClick();
        ActivityController<EALLChatActivity> chat = open(main, EALLChatActivity.class);
        Wait.until(() -> shown(chat.get()).size() == 25);
        assertEquals("第1条", shown(chat.get()).get(1));
        assertEquals("第24条", shown(chat.get()).get(24));
    }

    @Test
    public void unreadDotShowsUntilTheMessagesAreRead() throws Exception {
        View dot = main.findViewById(R.id.iv_chat_unread);
        try (ChatPeer agent = new ChatPeer("agent801")) {
            for (String text : new String[]{"您好", "房子还在", "周六可以看"}) {
                agent.send(me, EALLMessageMaker.MakeUpTextBody(app, text, "", "", ""));
            }
            Wait.until(() -> dot.getVisibility() == View.VISIBLE);
            main.findViewById(R.id.chat).performClick();
            Wait.until(() -> main.findViewById(R.id.smlv_conversation) != null);
            ListView list = (ListView) main.findViewById(R.id.smlv_conversation);
            Wait.until(() -> rows(list).size() == 2 && rows(list).get(0).endsWith("|3"));
            // the agent's messages, then the support's welcome message
            for (int row = 0; row < 2; row++) {
                mainScreen.pause();
                // Clicks rows 0 and 1 with the laid-out child views, pausing and resuming the main
                // screen around each chat as a real switch would.
                list.performItemClick(list.getChildAt(row), row, 0);
                ActivityController<EALLChatActivity> chat = open(main, EALLChatActivity.class);
                Wait.until(() -> !shown(chat.get()).isEmpty());
                chat.pause().stop();
                mainScreen.resume();
            }
            Wait.until(() -> dot.getVisibility() == View.INVISIBLE);
        }
    }

    @Test
    public void noDisturbHoursHoldBackNotificationAndLockPopup() throws Exception {
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        try (ChatPeer agent = new ChatPeer("agent802")) {
            // from three hours on round past midnight to two hours on: now is within
            setNoDisturb((hour + 3) % 24, (hour + 2) % 24);
            agent.send(me, EALLMessageMaker.MakeUpTextBody(app, "您好", "", "", ""));
            Wait.until(() -> ChowDBManager.getMessages("agent802", me, 0, 20).size() == 1);
            // Neither notification 200 nor any started activity.
            assertNull(shadowOf(notifications()).getNotification(200));
            assertNull(shadowOf(app).peekNextStartedActivity());

            setNoDisturb((hour + 2) % 24, (hour + 3) % 24);
            agent.send(me, EALLMessageMaker.MakeUpTextBody(app, "周六可以看", "", "", ""));
            Wait.until(() -> shadowOf(notifications()).getNotification(200) != null);
            assertEquals("周六可以看", ((TextView) open(app, LockActivity.class).get().findViewById(R.id.tv_lock_msg)).getText().toString());
            main.findViewById(R.id.chat).performClick();
            Wait.until(() -> main.findViewById(R.id.smlv_conversation) != null);
            // Both messages are counted on the row, the held one and the notified one.
            Wait.until(() -> rows((ListView) main.findViewById(R.id.smlv_conversation)).contains("李娜|周六可以看|2"));
        }
    }

    @Test
    public void droppedConnectionComesBackByItself() throws Exception {
        LocalServers.chat().stop();
        Wait.until(() -> !XmppBuddies.isConnected());
        LocalServers.chat().start();
        // Moves the main looper's clock a minute on, so work posted for later and the alarms
        // auto-scheduled in openMainScreen come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Runs any service starts that the reconnect made.
        runStartedServices();
        Wait.until(XmppBuddies::isConnected);
        try (ChatPeer agent = new ChatPeer("agent803")) {
            agent.send(me, EALLMessageMaker.MakeUpTextBody(app, "合同已寄出", "", "", ""));
            Wait.until(() -> shadowOf(notifications()).getNotification(200) != null);
            assertEquals("合同已寄出", shadowOf(shadowOf(notifications()).getNotification(200)).getContentText());
        }
    }

    /** Opens the no-disturb settings from the drawer, switches them on when off and picks the hours. */
    private void setNoDisturb(int start, int end) {
        main.findViewById(R.id.me).performClick();
        main.findViewById(R.id.tv_no_disturb).performClick();
        NoDisturbActivity noDisturb = open(main, NoDisturbActivity.class).get();
        // The switch is clicked only when the hours row is hidden, so a second call does not
        // switch no-disturb off.
        if (noDisturb.findViewById(R.id.no_disturb_rl).getVisibility() != View.VISIBLE) {
            noDisturb.findViewById(R.id.tb_no_disturb).performClick();
        }
        noDisturb.findViewById(R.id.no_disturb_rl).performClick();
        WheelView startWheel = (WheelView) noDisturb.findViewById(R.id.wv_start);
        WheelView endWheel = (WheelView) noDisturb.findViewById(R.id.wv_end);
        // Touch.until advances the clock frame by frame until the wheel is laid out, because turn
        // taps at positions derived from its height.
        Touch.until(() -> startWheel.getHeight() > 0);
        turn(startWheel, start);
        turn(endWheel, end);
        noDisturb.findViewById(R.id.btn_confirm).performClick();
    }

    /** Taps below or above the wheel's middle row, a step each, until it stands at the hour. */
    private static void turn(WheelView wheel, int hour) {
        // Taps one pixel from the bottom to step up and one from the top to step down. Example: at
        // 22 with target 1, it taps the top 21 times, stepping down to 1.
        while (wheel.getCurrentItem() != hour) {
            Touch.tap(wheel, 10, wheel.getCurrentItem() < hour ? wheel.getHeight() - 1 : 1);
        }
    }

    /** Robolectric records startService without running the service: this runs the ones started, in order. */
    private void runStartedServices() {
        // A one-element array lets the lambda hand out the first intent it pops.
        Intent[] started = new Intent[1];
        Wait.until(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        // The first start creates one IMConnectionService. Each later recorded intent is replayed
        // on that same instance with withIntent, in the order it was started.
        ServiceController<IMConnectionService> service = Robolectric.buildService(IMConnectionService.class, started[0]).create().startCommand(0, 1);
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(next).startCommand(0, 1);
        }
    }

    /** Waits until the context started an activity of that class and returns its intent. */
    private Intent started(Object from, Class<?> type) {
        Intent[] started = new Intent[1];
        Wait.until(() -> {
            // Pops the next recorded intent from the activity or, for any other caller, from the
            // application. Intents of other classes popped on the way are dropped.
            started[0] = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity() : shadowOf(app).getNextStartedActivity();
            return started[0] != null && type.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }

    /** Creates and shows the activity of that class that the context started. */
    private <T extends Activity> ActivityController<T> open(Object from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    private static void tapRow(EALLChatActivity chat, int position) {
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        // Clicks a fresh row view, relying on the click handling that getView sets up.
        list.getAdapter().getView(position, null, list).performClick();
    }

    /** Name, last message and unread count (empty when hidden) of each conversation row the list shows. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // A hidden list or a missing adapter yields an empty list, which the waits treat as not
        // ready yet.
        for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView count = (TextView) row.findViewById(R.id.conversation_count);
            rows.add(((TextView) row.findViewById(R.id.conversation_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.conversation_text)).getText() + "|"
                    + (count.getVisibility() == View.VISIBLE ? count.getText() : ""));
        }
        return rows;
    }

    /** Drags the row at position from its right edge to the left by the delete button's width. */
    private static void swipeLeft(ListView list, int position) {
        View row = list.getChildAt(position);
        // Starts 5 px inside the right edge and moves 60 then 300 px left, with timestamps 50 ms
        // apart, before lifting.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x - 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x - 300, y, 0));
    }

    private void type(EALLChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    /** The texts the chat list shows, oldest first. */
    private static List<String> shown(EALLChatActivity chat) {
        ListView list = (ListView) chat.findViewById(R.id.chat_list);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        // Empty while the adapter is not set yet; each row is built fresh and must contain a
        // chat_item_text view.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.chat_item_text)).getText().toString());
        }
        return texts;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
