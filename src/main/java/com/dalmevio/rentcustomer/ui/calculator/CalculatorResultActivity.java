/*
 * Shows the result of a loan calculation, passed in the launching intent, as an expandable list
 * with a footer. onCreate inflates the list and footer, then turns the entity into an ordered map
 * from group rows to child rows and hands it to CrExpendListViewAdapter. Only the monthly-payment
 * group can have children: one row per month when there is more than one payment. initView must
 * run before showResult, because showResult sets the adapter on the list that initView finds.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CalculatorResultEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.adapter.CrExpendListViewAdapter;
import com.dalmevio.rentcustomer.views.ContentWithTitle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 查看计算结果界面
 *
 */
public class CalculatorResultActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener {

    private ExpandableListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_result);
        initView();
        // The intent must carry extras with a CalculatorResultEntity under "entity"; with no
        // extras at all, getExtras returns null and this line throws.
        showResult((CalculatorResultEntity) getIntent().getExtras().get("entity"));
        setListeners();
        setupActionBar();
    }

    /**
     * 设置标题和返回键
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.calculator_result);
    }

    private void setListeners() {
        listView.setOnGroupClickListener(this);
    }

    private void initView() {
        listView = (ExpandableListView) findViewById(android.R.id.list);
        View bottomView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.calcutor_result_bottom, null);
        // The footer is added before setAdapter in showResult; on older platform versions, adding
        // a footer after setting the adapter throws.
        listView.addFooterView(bottomView);
    }

    private void showResult(CalculatorResultEntity entity) {
        // LinkedHashMap keeps insertion order, so the groups appear in the order they are put
        // below.
        LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> data = new LinkedHashMap<ContentWithTitle, List<ContentWithTitle>>();
        data.put(new ContentWithTitle(getString(R.string.calculator_commercial_totle), formatMoney(Double.valueOf(entity.getTotal()))), new ArrayList<ContentWithTitle>(1));
        data.put(new ContentWithTitle(getString(R.string.calculator_period), formatPeriod(entity.getProied())), new ArrayList<ContentWithTitle>(1));
        data.put(new ContentWithTitle(getString(R.string.calculator_interest), formatMoney(entity.getInterest())), new ArrayList<ContentWithTitle>(1));
        data.put(new ContentWithTitle(getString(R.string.calculator_paytotal), formatMoney(entity.getTotalResult())), new ArrayList<ContentWithTitle>(1));

        double[] monthPays = entity.getMonthPays();
        int tempLength = monthPays.length;
        // With two or more payments, the group shows a hint text and expands to one child per
        // month, labelled from 1. An empty monthPays array would throw at monthPays[0] in the else
        // branch.
        if (tempLength > 1){
            List<ContentWithTitle> temp = new ArrayList<ContentWithTitle>();
            for (int i = 0; i < tempLength; i++) {
                temp.add(new ContentWithTitle(formatMonthLabel(i + 1), formatMoney(monthPays[i])));
            }
            data.put(new ContentWithTitle(getString(R.string.calculator_monthPay)
                    , getString(R.string.calculator_monthPay_click)), temp);
        }else{
            data.put(new ContentWithTitle(getString(R.string.calculator_monthPay), formatMoney(monthPays[0])), new ArrayList<ContentWithTitle>(1));
        }

        listView.setAdapter(new CrExpendListViewAdapter(getApplicationContext(), data));
    }

    private String formatPeriod(String period){
        // Example: "240" gives 240 / 12 = 20, so the text is 20, the year string, a space, "240"
        // and the period string. A non-numeric period throws NumberFormatException.
        int tempPeriod = Integer.valueOf(period);
        StringBuffer sb = new StringBuffer();
        sb.append(tempPeriod / 12).append(getString(R.string.year)).append(" ").append(period).append(getString(R.string.period));
        return sb.toString();
    }

    private String formatMonthLabel(int month) {
        return String.format(getString(R.string.calculator_monthPay_format), month);
    }

    private String formatMoney(double money){
        // Uses the default locale, with grouping separators and two decimals: 1234567.891 becomes
        // "1,234,567.89" in an English locale, followed by a space and the yuan unit.
        StringBuffer sb = new StringBuffer(String.format("%,.2f", money));
        sb.append(" ").append(getString(R.string.calculator_unit_yuan));
        return sb.toString();
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning false leaves the default handling in place, so group clicks still expand and
        // collapse.
        return false;
    }
}
