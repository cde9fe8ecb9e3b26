/*
 * Checks the tenant contract screens against the local API. The list shows contract numbers,
 * monthly prices and a valid or expired badge, and a row click starts ContractDetailActivity. The
 * detail shows dates, pay type, the payment schedule and a housekeeper call behind a confirmation
 * dialog. Each test logs in a fixed tenant with the default time zone set to Asia/Shanghai and no
 * stored city. The zone is restored afterwards so later tests see the JVM's own default. Detail
 * activities are built from the intent the list started, so the chosen contract travels in its
 * extras.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.NewTenant;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Touch;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.newcode.component.SPManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    /**
     * Captured when JUnit creates the test instance, before logIn changes the default, so zoneBack
     * can put the original back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void logIn() {
        // the contracts' dates are days in Beijing
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // a fresh install: no city chosen yet
        SPManager.getInstance().remove("current_city");
        NewTenant.logIn("13800000001", "123456");
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    /**
     * Reads a TextView's text by id. It throws if the id is missing or names a view that is not a
     * TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void contractListOpensDetailWithScheduleAndCallsHousekeeper() {
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_list);
        // The rows load asynchronously, so assertions wait until both contract numbers are bound.
        // The order checked next puts the later contract, HT20240601, first.
        Wait.until(() -> Touch.texts(rows, R.id.tv_contract_num).size() == 2);
        assertEquals(Arrays.asList("HT20240601", "HT20230301"), Touch.texts(rows, R.id.tv_contract_num));
        assertEquals(Arrays.asList("2100元/月", "4300元/月"), Touch.texts(rows, R.id.tv_price));
        // Row 0 is the current contract and row 1 the expired one, and each badge must match that
        // status.
        assertBadge(R.drawable.img_contract_valid, rows.getChildAt(0));
        assertBadge(R.drawable.img_contract_expire, rows.getChildAt(1));

        rows.getChildAt(0).performClick();
        // Under Robolectric the click only records the started intent, so the detail activity is
        // built by hand from it.
        Intent next = shadowOf(list).getNextStartedActivity();
        ContractDetailActivity detail = Robolectric.buildActivity(ContractDetailActivity.class, next).setup().get();
        assertEquals("HT20240601", text(detail, R.id.tv_contract_num));
        assertTrue(text(detail, R.id.tv_property).startsWith("望京花园"));
        // Start and end days are formatted in the Shanghai zone set in logIn. In another zone the
        // day boundaries could shift.
        assertEquals("2024-06-01至2029-05-31", text(detail, R.id.tv_date));
        assertEquals("2100元/月", text(detail, R.id.tv_price));
        assertEquals("押1付3", text(detail, R.id.tv_paytype));
        assertBadge(R.drawable.img_contract_valid, detail.getWindow().getDecorView());
        // the deposit, then one rent every three months
        assertEquals(22, Touch.texts(detail.findViewById(R.id.ll_pay_list), R.id.tv_pay_title).size());
        // Entry 0 is one month's rent, 2100, as deposit. Entry 1 is three months' rent: 3 × 2100 =
        // 6300.
        assertEquals("房屋定金2100元", Touch.texts(detail.findViewById(R.id.ll_pay_list), R.id.tv_pay_title).get(0));
        assertEquals("应付租金6300元", Touch.texts(detail.findViewById(R.id.ll_pay_list), R.id.tv_pay_title).get(1));
        // The first schedule date equals the contract's start day.
        assertEquals("2024-06-01", Touch.texts(detail.findViewById(R.id.ll_pay_list), R.id.tv_schedule_info).get(0));

        detail.findViewById(R.id.btn_call_housekeeper).performClick();
        // The call button only opens a confirmation dialog. Pressing its positive button is what
        // starts the dial intent.
        AlertDialog dial = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.settle(40);
        // The dial intent carries the housekeeper's number as a tel: URI.
        assertEquals("tel:13911110001", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void expiredContractShowsItsBadgeAndNoCall() {
        ContractListActivity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_list);
        Wait.until(() -> rows.getChildCount() == 2);
        // The expired row hides its call area, and the detail screen opened from it does the same.
        assertFalse(rows.getChildAt(1).findViewById(R.id.rl_call).isShown());

        rows.getChildAt(1).performClick();
        ContractDetailActivity detail = Robolectric.buildActivity(ContractDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertBadge(R.drawable.img_contract_expire, detail.getWindow().getDecorView());
        assertFalse(detail.findViewById(R.id.rl_call).isShown());
    }

    /** The badges are aliases of placeholder art: set from a layout the picture's id shows, set in code the alias's. */
    private static void assertBadge(int drawable, android.view.View root) {
        TypedValue picture = new TypedValue();
        // Passing true resolves references, so an alias drawable yields the resource id of the
        // picture it points to.
        RuntimeEnvironment.getApplication().getResources().getValue(drawable, picture, true);
        int shown = shadowOf(((ImageView) root.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
        assertTrue(shown == drawable || shown == picture.resourceId);
    }
}
