/*
 * Gives an activity host the control lifecycle of the base helper and adds a paused flag, an
 * up/home handler that finishes the activity, and a forced logout. While the activity is resumed
 * it listens for FORLOGINOUT, ADDFOLLOWFORCE and TOKENEXPRICE. Any of the three clears the stored
 * login data and posts a LogoutEvent on the main thread. Every message is then passed to the base
 * notifyed, so REFRENSH queuing still works. Registration in onResume and removal in onPause limit
 * these three types to the time the activity is in the foreground.
 */
package com.dalmevio.rentcustomer.proxyhelper;

import android.view.MenuItem;

import com.dalmevio.rentcustomer.event.message.EventCenter;
import com.dalmevio.rentcustomer.event.message.EventMessage;
import com.dalmevio.rentcustomer.event.message.MessageType;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.event.LogoutEvent;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.proxy.handler.ActivityHandler;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

public class ActivityHelper<T extends BaseControl, R extends BaseActivity> extends BaseAsyncHelper<T, R> {

    private boolean paused;

    public ActivityHelper(R activity) {
        // The handler is built from the same activity, so getContext and the MessageProxy created
        // during control lookup both work against this activity.
        super(activity, new ActivityHandler(activity));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
        // These three listeners exist only between onResume and onPause, while the base REFRENSH
        // listener lives from onCreate to onDestroy; a logout message sent while the activity is
        // paused never reaches it.
        EventCenter.getInstance().regiestListener(this, MessageType.FORLOGINOUT);
        EventCenter.getInstance().regiestListener(this, MessageType.ADDFOLLOWFORCE);
        EventCenter.getInstance().regiestListener(this, MessageType.TOKENEXPRICE);
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
        EventCenter.getInstance().unregiestListener(this, MessageType.FORLOGINOUT);
        EventCenter.getInstance().unregiestListener(this, MessageType.ADDFOLLOWFORCE);
        EventCenter.getInstance().unregiestListener(this, MessageType.TOKENEXPRICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Only the up/home item is consumed and answered with true; any other id returns false
            // so the caller can go on handling it.
            case android.R.id.home:
                ((BaseActivity) host).finish();
                result = true;
                break;
        }
        return result;
    }

    /**
     * 判断当前宿主是否处于暂停状态
     */
    public boolean isPause() {
        return paused;
    }

    @Override
    public void notifyed(EventMessage message) {
        switch (message.type) {
            case ADDFOLLOWFORCE:
            case FORLOGINOUT:
            case TOKENEXPRICE:
                //收到这些事件时，清除登录信息并发送登出事件
                ((BaseActivity) host).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new UserRepository().removeAllLoginUserInfo();
                        RxBus.getDefault().post(new LogoutEvent());
                    }
                });

                break;
            default:
                break;
        }
        // The base notifyed acts only on REFRENSH, so calling it for every type has no effect on
        // the three logout types.
        super.notifyed(message);
    }
}
