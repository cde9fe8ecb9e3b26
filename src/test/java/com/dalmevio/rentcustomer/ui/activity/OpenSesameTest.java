/*
 * Checks the door-opening list for the logged-in tenant: it loads three rows, supports
 * pull-to-refresh, and asks for confirmation before opening a lock. refreshing reads the
 * pull-to-refresh layout's private flag through reflection, and pull fakes a drag with a down
 * event and an up event. confirmOpening taps a row and confirms. noLockDialogs counts shown
 * dialogs that contain a phone number view, which is how the test tells the no-lock dialog apart
 * from confirmation dialogs.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class OpenSesameTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void login() throws Exception {
        TenantLogin.as(TenantLogin.TENANT);
    }

    /**
     * Reads two private fields by reflection, the activity's mPullToRefreshLayout and then that
     * layout's refreshing boolean; renaming either field makes this throw NoSuchFieldException.
     */
    static boolean refreshing(BasePullToRefreshListActivity<?, ?, ?> activity) throws Exception {
        Field layout = BasePullToRefreshListActivity.class.getDeclaredField("mPullToRefreshLayout");
        layout.setAccessible(true);
        Field flag = PullToRefreshLayout.class.getDeclaredField("refreshing");
        flag.setAccessible(true);
        return flag.getBoolean(layout.get(activity));
    }

    /**
     * Sends only a DOWN at y=5 and an UP half the view's height lower, 300 ms later, with no MOVE
     * in between; the test expects that pair alone to start a refresh.
     */
    static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // The arguments are downTime, eventTime, action, x, y and metaState.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 5 + list.getHeight() / 2f, 0));
    }

    static Dialog confirmOpening(OpenSesameActivity activity, int position, String address) {
        View row = activity.listView.getAdapter().getView(position, null, activity.listView);
        // The row's position is passed as both the position and the id.
        activity.listView.performItemClick(row, position, position);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定打开" + address + "的门锁吗？", ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
        confirm.findViewById(R.id.confirm_rl).performClick();
        return confirm;
    }

    @Test
    public void openMyDoorOrHearThereIsNoLock() throws Exception {
        final OpenSesameActivity activity = Robolectric.buildActivity(OpenSesameActivity.class).setup().get();
        // Waits for exactly three items before pulling, so the refresh runs over a loaded list.
        Wait.until(() -> activity.listView.getAdapter().getCount() == 3);

        pull(activity.listView);
        // The flag is checked right after the touch, before the reload finishes, and then polled
        // until it clears.
        assertTrue(refreshing(activity));
        Wait.until(() -> !refreshing(activity));

        confirmOpening(activity, 1, "中关村小区 C卧");
        // Opening a room without a lock shows a second kind of dialog; the wait ends once exactly
        // one of those has been shown.
        Wait.until(() -> noLockDialogs() == 1);
        Dialog noLock = null;
        // getShownDialogs also keeps earlier dialogs, and the loop keeps the last one that has a
        // phone number view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_phone_number) != null) {
                noLock = d;
            }
        }
        assertEquals("暂无门锁", ((TextView) noLock.findViewById(R.id.dialog_title)).getText().toString());
        noLock.findViewById(R.id.confirm).performClick();

        confirmOpening(activity, 0, "望京花园 B卧");
        // The server records opened doors in the account JSON, and the raw string is polled for
        // the door list.
        Wait.until(() -> LocalServers.api().account(TenantLogin.TENANT).contains("\"opened_doors\":[\"302\"]"));
        // The pause gives any late dialog time to appear, so the count that follows shows that
        // opening this door added no second no-lock dialog.
        Wait.settle(200);
        assertEquals(1, noLockDialogs());
    }

    static int noLockDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_phone_number) != null) {
                n++;
            }
        }
        return n;
    }
}
