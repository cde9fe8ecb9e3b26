package com.dalmevio.rentcustomer.im.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.dalmevio.rentcustomer.im.receivers.ChowAlarmReceiver;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the XMPP connection. Action com.dalmevio.rentcustomer.action.CONNECT logs in with the
 * account in IMSettingsManager (nothing happens without one, or when already connected with it);
 * com.dalmevio.rentcustomer.action.DISCONNECT logs out. Both run in order on one worker thread.
 * Every minute ChowAlarmReceiver connects again, so a dropped connection comes back by itself.
 */
public class IMConnectionService extends Service {

    public static final String ACTION_CONNECT = "com.dalmevio.rentcustomer.action.CONNECT";
    public static final String ACTION_DISCONNECT = "com.dalmevio.rentcustomer.action.DISCONNECT";

    private ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 60 * 1000, 60 * 1000,
                PendingIntent.getBroadcast(this, 0, new Intent(this, ChowAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed comes with a null intent and reconnects.
        final boolean disconnect = intent != null && ACTION_DISCONNECT.equals(intent.getAction());
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (disconnect) {
                    XmppBuddies.logout();
                    return;
                }
                IMSettingsManager settings = IMSettingsManager.getSettingsManager(IMConnectionService.this);
                if ("".equals(settings.getUsername())) {
                    return;
                }
                try {
                    XmppBuddies.login(IMConnectionService.this, settings.getUsername(), settings.getPassword());
                } catch (Exception e) {
                    Log.w("IMConnectionService", "IM login failed", e);
                }
            }
        });
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }
}
