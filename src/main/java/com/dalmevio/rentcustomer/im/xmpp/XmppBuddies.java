package com.dalmevio.rentcustomer.im.xmpp;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.event.message.EventCenter;
import com.dalmevio.rentcustomer.event.message.EventMessage;
import com.dalmevio.rentcustomer.event.message.MessageType;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.EALLChatEntity;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.activity.LockActivity;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.ui.entity.PushMessage;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.util.StringUtils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.devland.esperandro.Esperandro;

/**
 * The XMPP connection of the current IM account. The server is read from the System properties
 * rent.xmpp.host (default "localhost": the code names no chat host, and the account's JID domain
 * is stripped before it is stored), rent.xmpp.port (default 5222) and rent.xmpp.service (the XMPP
 * domain, default the host). Incoming messages are stored through ChowDBManager (an unknown
 * sender's name is asked from the API server), announced by the broadcast MESSAGE_RECEIVED and the
 * event COMINGMESSAGE, and notified (id 200) unless their chat screen is open or the no-disturb
 * hours hold; over the lock screen LockActivity shows them.
 */
public class XmppBuddies {

    public static final String ACTION_MESSAGE_RECEIVED = "com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED";

    private static volatile XMPPTCPConnection connection;
    private static volatile String me;
    private static Context context;
    private static Handler handler;

    public static boolean isConnected() {
        XMPPTCPConnection current = connection;
        return current != null && current.isAuthenticated();
    }

    /**
     * Connects and logs in, dropping a connection of another account; an existing one of the same
     * account is kept. Blocks, so call it off the main thread.
     */
    public static synchronized void login(Context ctx, String account, String password) throws Exception {
        if (isConnected() && account.equals(me)) {
            return;
        }
        logout();
        context = ctx.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        // Set before connecting: offline messages arrive as soon as the login completes.
        me = account;
        String host = System.getProperty("rent.xmpp.host", "localhost");
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(account, password)
                .setServiceName(System.getProperty("rent.xmpp.service", host))
                .setHost(host)
                .setPort(Integer.parseInt(System.getProperty("rent.xmpp.port", "5222")))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .build();
        XMPPTCPConnection newConnection = new XMPPTCPConnection(config);
        newConnection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processPacket(Stanza packet) {
                final Message message = (Message) packet;
                if (message.getType() == Message.Type.error || message.getBody() == null) {
                    return;
                }
                final String target = StringUtils.getJIDWithoutHost(message.getFrom());
                // An unknown sender is looked up here, off the main thread.
                final UserEntity sender = ChowDBManager.getUser(target) == null ? lookUpUser(target) : null;
                // Stored and announced on the main thread, where the screens listen.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onMessage(target, message.getBody(), sender);
                    }
                });
            }
        }, new StanzaTypeFilter(Message.class));
        try {
            newConnection.connect();
            newConnection.login();
        } catch (Exception e) {
            newConnection.disconnect();
            throw e;
        }
        connection = newConnection;
    }

    public static synchronized void logout() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * Sends a chat message to target, a JID without host (one with a host is used as it is).
     */
    public static void sendMessage(String target, String body) throws Exception {
        XMPPTCPConnection current = connection;
        if (current == null || !current.isAuthenticated()) {
            throw new IllegalStateException("IM not connected");
        }
        Message message = new Message(target.contains("@") ? target : target + "@" + current.getServiceName(), Message.Type.chat);
        message.setBody(body);
        current.sendStanza(message);
    }

    /**
     * The sender's name from the server (data/userInfo), or null when it cannot be had.
     */
    private static UserEntity lookUpUser(String target) {
        try {
            UserEntity user = EallApplication.getInstance().getApi().getUserInfo(target).getUserEntity();
            // getUserEntity keeps the host in the target; stored targets have none.
            user.setTarget(target);
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    private static void onMessage(String target, String body, UserEntity sender) {
        String date = "" + System.currentTimeMillis();
        boolean chatting = target.equals(IMTagClass.currentChatUser);
        int type = 0;
        try {
            type = JSON.parseObject(body).getIntValue("type");
        } catch (Exception e) {
            // a plain text body stays type 0
        }
        // Received messages have status -1, like the welcome message.
        EALLChatEntity chat = new EALLChatEntity(target, me, date, body, chatting ? 1 : 0, -1, type, 0);
        ChowDBManager.addMessage(chat);
        UserEntity user = ChowDBManager.getUser(target);
        if (user == null) {
            user = sender;
            if (user == null) {
                user = new UserEntity();
                user.setTarget(target);
            }
            user.save();
        }
        String digest = EALLConversationEntity.digest(body);
        ChowDBManager.addOrUpdateConversation(new EALLConversationEntity(target, me, date, digest, -1, 1), chatting);

        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        EventCenter.getInstance().addMessage(new EventMessage(MessageType.COMINGMESSAGE, chat));
        if (!chatting && !isNoDisturb()) {
            notify(user.getNickname(), digest);
            if (((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked()) {
                // Over the lock screen the message shows at once.
                Intent lock = new Intent(context, LockActivity.class);
                lock.putExtra("name", user.getNickname());
                lock.putExtra("msg", digest);
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lock);
            }
        }
    }

    /**
     * Whether now falls in the no-disturb hours NoDisturbActivity saves as "start-end", e.g.
     * "22:00-08:00" (empty: off). They may wrap past midnight; the same start and end mean all day.
     */
    private static boolean isNoDisturb() {
        String hours = Esperandro.getPreferences(DefaultSharePrefrence.class, context).no_disturb();
        if ("".equals(hours)) {
            return false;
        }
        String[] times = hours.split("-");
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        boolean afterStart = now.compareTo(times[0]) >= 0;
        boolean beforeEnd = now.compareTo(times[1]) < 0;
        return times[0].compareTo(times[1]) < 0 ? afterStart && beforeEnd : afterStart || beforeEnd;
    }

    private static void notify(String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("chat", "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("chat");
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PushMessage.makeIntent(context, null));
        manager.notify(200, builder.build());
    }
}
