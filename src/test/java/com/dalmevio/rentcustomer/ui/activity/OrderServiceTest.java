/*
 * Orders a home service from OrderServiceActivity for the logged-in tenant and checks what the
 * local server keeps. The first test picks a house through OrderHousesActivity and hands the
 * picker's result back by hand, because the two activities are built separately. It then reads the
 * last service stored on the account. The second test passes a rented house in the intent and
 * checks that the address stays fixed and that the order button follows the item text.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.ui.dialog.OrderHintDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void login() throws Exception {
        TenantLogin.as(TenantLogin.TENANT);
    }

    /**
     * Parses the account JSON and returns the last entry of its services array, or null when the
     * array is empty; the ordering test reads the new order from that last position.
     */
    static JSONObject lastService() {
        JSONArray services = JSON.parseObject(LocalServers.api().account(TenantLogin.TENANT)).getJSONArray("services");
        return services.isEmpty() ? null : services.getJSONObject(services.size() - 1);
    }

    @Test
    public void cleaningForAPickedHouseIsOrderedAndKept() {
        // The service kind comes from the type extra, and no house is preset, so the address field
        // stays clickable.
        Intent intent = new Intent(EallApplication.getInstance(), OrderServiceActivity.class).putExtra("type", 2);
        OrderServiceActivity order = Robolectric.buildActivity(OrderServiceActivity.class, intent).setup().get();
        order.findViewById(R.id.tv_house_address).performClick();
        // The address tap starts the house picker for a result; the recorded IntentForResult holds
        // the intent needed to answer it.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(OrderHousesActivity.class.getName(), pick.intent.getComponent().getClassName());

        final OrderHousesActivity houses = Robolectric.buildActivity(OrderHousesActivity.class, pick.intent).setup().get();
        Wait.until(() -> houses.listView.getAdapter().getCount() == 3);
        // Row 1 is the second house, and clicking it sets a result and finishes the picker.
        View row = houses.listView.getAdapter().getView(1, null, houses.listView);
        assertEquals("中关村小区 C卧", ((TextView) row.findViewById(R.id.tv_house_title)).getText().toString());
        houses.listView.performItemClick(row, 1, 1);
        assertTrue(houses.isFinishing());
        // Delivers the picker's result code and intent to the order screen through its shadow, as
        // the system would after the picker finished.
        shadowOf(order).receiveResult(pick.intent, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        assertEquals("中关村小区 C卧", ((TextView) order.findViewById(R.id.tv_house_address)).getText().toString());

        ((EditText) order.findViewById(R.id.et_house_input)).setText("厨房深度清洁");
        ((EditText) order.findViewById(R.id.et_note)).setText("周六上午");
        order.findViewById(R.id.btn_order).performClick();
        // Ordering is asynchronous, so lastService is read only after the success hint dialog is
        // showing.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof OrderHintDialog && ShadowDialog.getLatestDialog().isShowing());
        JSONObject kept = lastService();
        // Joins type, name, memo and house code so that one assertion covers all four stored
        // fields; the house code comes from the server's data for the picked house.
        assertEquals("保洁/厨房深度清洁/周六上午/HT20250101", kept.getString("type") + "/" + kept.getString("name") + "/"
                + kept.getString("memo") + "/" + kept.getString("house_code"));
        // The hint dialog's OK button closes the order screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(order.isFinishing());
    }

    /** A preset house stays fixed; the order button follows the item text. */
    @Test
    public void presetHouseIsFixedAndTheButtonNeedsTheItem() throws Exception {
        // Fetches the tenant's rented houses through the app's API on the test thread and presets
        // the first one.
        MyRentHouseEntity house = EallApplication.getInstance().getApi().getRentHouseList(1, 30).get(0);
        Intent intent = new Intent(EallApplication.getInstance(), OrderServiceActivity.class).putExtra("type", 1).putExtra("entity", house);
        OrderServiceActivity order = Robolectric.buildActivity(OrderServiceActivity.class, intent).setup().get();
        assertEquals("望京花园 B卧", ((TextView) order.findViewById(R.id.tv_house_address)).getText().toString());
        // A preset house disables the address field, so no picker can replace it.
        assertFalse(order.findViewById(R.id.tv_house_address).isEnabled());

        View button = order.findViewById(R.id.btn_order);
        // The button starts disabled and is enabled only while the item text is not blank;
        // whitespace alone disables it again.
        assertFalse(button.isEnabled());
        ((EditText) order.findViewById(R.id.et_house_input)).setText("水龙头漏水");
        assertTrue(button.isEnabled());
        ((EditText) order.findViewById(R.id.et_house_input)).setText("  ");
        assertFalse(button.isEnabled());
    }
}
