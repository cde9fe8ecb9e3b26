/*
 * Drives the loan and tax calculators through their forms and checks the formatted results,
 * without a server. Each test builds a form activity, either from the intent a NavigateManager
 * call started or directly. It then types into fields or picks spinner items, taps submit, and
 * builds the result activity from the started intent. Screens are read by collecting the text of
 * every visible, non-empty TextView under a view, which includes labels and typed EditTexts.
 * Before each test, Robolectric's activity manager is set to report the calculator as the running
 * task.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CalculatorResultEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Application context, used for the activity service and for building intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void appTaskOnTop() {
        // TipTool shows its toasts only while the app's task is on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, CalculatorsActivity.class);
        // The activity manager then reports exactly one running task, with the calculator as its
        // base activity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void loanCalculatorShowsRepayment() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the started intent is kept; the calculator is built from it, so it sees the extras
        // the navigation sets.
        NavigateManager.gotoCalculator(host, 100, 89, "2");
        CalculatorsActivity calculators = Robolectric.buildActivity(CalculatorsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(texts(calculators.findViewById(R.id.tab_titles)).containsAll(Arrays.asList("商业贷款", "公积金贷款", "组合贷款")));
        View page = page(calculators, 0);
        // The amount field is in units of ten thousand: 100 here becomes 1,000,000.00 in the
        // results.
        assertEquals("100", ((EditText) page.findViewById(R.id.et_commercial_amount)).getText().toString());
        page.findViewById(R.id.submit_calculator).performClick();

        List<String> shown = texts(result(calculators).findViewById(android.R.id.list));
        // Worked check: 240 payments of 6,544.44 come to about 1,570,666, which is the shown total
        // of the 1,000,000 principal plus 570,665.72 interest. The list is passed as the message,
        // so a failure prints what was shown.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1,000,000.00 元", "20年 240期", "570,665.72 元", "1,570,665.72 元", "6,544.44 元")));
    }

    @Test
    public void loanRulesPerTab() {
        // Built directly, with the amount extra as a double.
        CalculatorsActivity calculators = Robolectric.buildActivity(CalculatorsActivity.class,
                new Intent(app, CalculatorsActivity.class).putExtra("amount", 100d)).setup().get();
        // fund tab, equal principal over 10 years: the first month pays the most, one row a month
        tab(calculators, 1);
        // Pages are fragments found by their page argument, so the tab switch must have idled the
        // looper first.
        View fund = page(calculators, 1);
        assertEquals(View.GONE, fund.findViewById(R.id.ll_commercial_amount).getVisibility());
        fund.findViewById(R.id.rb_equal_principal).performClick();
        ((EditText) fund.findViewById(R.id.et_loan_years)).setText("10");
        fund.findViewById(R.id.submit_calculator).performClick();
        CalculatorResultActivity result = result(calculators);
        ExpandableListView list = (ExpandableListView) result.findViewById(android.R.id.list);
        // Ten years gives 120 monthly rows under group 4.
        assertEquals(120, list.getExpandableListAdapter().getChildrenCount(4));
        list.expandGroup(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Equal principal repays 1,000,000 / 120 = 8,333.33 a month. The first month's 11,041.67
        // leaves 2,708.33 interest, which is 3.25% a year on the full balance. Total interest is
        // then 2,708.33 × (120 + 1) / 2 = 163,854.17. The group must be expanded and the looper
        // idled before its child rows exist as views.
        assertTrue(texts(list).containsAll(Arrays.asList("163,854.17 元", "第1月", "11,041.67 元")));

        // combined: both loans over the same years, their monthly payments added
        tab(calculators, 2);
        View compose = page(calculators, 2);
        ((EditText) compose.findViewById(R.id.et_commercial_amount)).setText("60");
        ((EditText) compose.findViewById(R.id.et_fund_amount)).setText("40");
        compose.findViewById(R.id.submit_calculator).performClick();
        // Read from the intent rather than a result screen: 60 + 40 gives the 1,000,000 total, and
        // 6,195.45 is the first month's combined payment.
        CalculatorResultEntity entity = shadowOf(calculators).getNextStartedActivity().getParcelableExtra("entity");
        assertEquals(1000000, entity.getTotal(), 0.001);
        assertEquals(6195.45, entity.getMonthPays()[0], 0.005);

        // an empty field is refused with a tip
        ((EditText) compose.findViewById(R.id.et_fund_rate)).setText("");
        // With a blank rate, submitting shows the tip and starts no activity.
        compose.findViewById(R.id.submit_calculator).performClick();
        assertEquals("请填写完整的贷款信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calculators).getNextStartedActivity());
    }

    @Test
    public void taxCalculatorShowsSellerAndBuyerTaxes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigateManager.gotoTaxCalculatorActivity(host);
        TaxCalculatorActivity tax = Robolectric.buildActivity(TaxCalculatorActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        type(tax, R.id.et_purchase_price, "200");
        type(tax, R.id.et_plot_rate, "1.5");
        type(tax, R.id.et_building_area, "100");
        // Inputs are in ten-thousands: bought at 2,000,000, sold at 3,000,000, with an area of 100
        // m².
        type(tax, R.id.et_transaction_price, "300");
        tax.findViewById(R.id.submit_calculator).performClick();

        // The figures match: business tax 5% of 3,000,000 = 150,000; city tax 7% and education
        // surcharge 3% of that, 10,500 and 4,500; personal tax 20% of the 1,000,000 gain less
        // those three, (1,000,000 − 165,000) × 20% = 167,000; deed tax 1.5% of 3,000,000 = 45,000.
        TaxCalculatorResultActivity result = Robolectric.buildActivity(TaxCalculatorResultActivity.class,
                shadowOf(tax).getNextStartedActivity()).setup().get();
        // under 2 years: 5% business tax on the price; 100 m² exempt sale to a first buyer: 1.5% deed tax
        assertEquals(Arrays.asList("营业税", "150,000.00 元", "城建税", "10,500.00 元", "教育附加费", "4,500.00 元",
                "个人所得税", "167,000.00 元", "交易服务费", "300.00 元"), texts(result.findViewById(R.id.elv_sale_taxfee)));
        assertEquals(Arrays.asList("契税", "45,000.00 元", "手续费", "300.00 元", "产权转让费", "50.00 元"),
                texts(result.findViewById(R.id.elv_buy_taxfee)));
    }

    @Test
    public void taxRules() {
        TaxCalculatorActivity tax = Robolectric.buildActivity(TaxCalculatorActivity.class).setup().get();
        // Validation checks plot rate first and transaction price after it, and each submit
        // reports only the first missing field.
        tax.findViewById(R.id.submit_calculator).performClick();
        assertEquals("请输入容积率", ShadowToast.getTextOfLatestToast());
        type(tax, R.id.et_plot_rate, "1.5");
        type(tax, R.id.et_building_area, "100");
        tax.findViewById(R.id.submit_calculator).performClick();
        assertEquals("请输入成交价", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tax).getNextStartedActivity());

        // economy housing fixes the years at "over 5" and pays 10% integrated cost; over 5 and
        // only house: no personal tax
        select(tax, R.id.spinner_property_nature, 1);
        Spinner years = (Spinner) tax.findViewById(R.id.spinner_property_year);
        // The years spinner is forced to position 2 and locked.
        assertEquals(2, years.getSelectedItemPosition());
        assertFalse(years.isEnabled());
        // beyond the sixth ring at 50,000 per m²: not exempt, so 5% of the gain and 3% deed tax
        select(tax, R.id.spinner_region, 2);
        // Each selection idles the looper, so listeners that change other fields run before the
        // next input.
        select(tax, R.id.spinner_property_owner, 5);
        type(tax, R.id.et_purchase_price, "200");
        type(tax, R.id.et_transaction_price, "500");
        // Expected figures: 5% of the 3,000,000 gain is 150,000; personal tax is 0.00; the
        // integrated land cost, 10% of 5,000,000, is 500,000; deed tax, 3% of 5,000,000, is
        // another 150,000. 5,000,000 over 100 m² gives the 50,000 per m².
        tax.findViewById(R.id.submit_calculator).performClick();
        // Both lists are pooled because the check ignores which side a fee appears on; 150,000 is
        // expected twice but only checked as present.
        List<String> shown = new ArrayList<String>();
        Activity result = Robolectric.buildActivity(TaxCalculatorResultActivity.class, shadowOf(tax).getNextStartedActivity()).setup().get();
        shown.addAll(texts(result.findViewById(R.id.elv_sale_taxfee)));
        shown.addAll(texts(result.findViewById(R.id.elv_buy_taxfee)));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("150,000.00 元", "个人所得税", "0.00 元",
                "综合地价款", "500,000.00 元", "150,000.00 元", "80.00 元")));
    }

    private static View page(CalculatorsActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Null entries are skipped, and the first fragment whose page argument matches is
            // used; a missing page fails the test.
            if (fragment != null && fragment.getArguments().getInt("page") == index) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * The tab strip's first child holds one view per title. Clicking the index-th one and idling
     * lets the page switch and its fragment view be created.
     */
    private static void tab(CalculatorsActivity activity, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_titles)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CalculatorResultActivity result(CalculatorsActivity calculators) {
        Intent next = shadowOf(calculators).getNextStartedActivity();
        return Robolectric.buildActivity(CalculatorResultActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Idling lets the posted selection callback run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            // TextViews that are GONE, INVISIBLE or empty are dropped. Only the view's own
            // visibility is checked, not that of its parents.
            if (view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
