/*
 * Displays the results computed by TaxCalculatorActivity as two expandable lists, seller charges
 * and buyer charges. onCreate reads the TaxCalculatorResultEntity from the Intent extras, builds
 * an ordered map of title and amount rows for each list, hands it to CrExpendListViewAdapter and
 * sizes each list's height from its group count. Every group has an empty child list, and group
 * clicks return false.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.adapter.CrExpendListViewAdapter;
import com.dalmevio.rentcustomer.ui.calculator.entity.TaxCalculatorResultEntity;
import com.dalmevio.rentcustomer.util.ListViewTool;
import com.dalmevio.rentcustomer.views.ContentWithTitle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TaxCalculatorResultActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener {
    // 出售方税费
    ExpandableListView saleTaxList;
    // 购买方税费
    ExpandableListView buyTaxList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tax_calculator_result);
        ButterKnife.inject(this);

        initActionBar(true, R.string.calculator_result);
        // An empty View is added as footer to each list before the fill methods call setAdapter.
        saleTaxList.addFooterView(new View(this));
        buyTaxList.addFooterView(new View(this));
        // Reads the entity under the key TaxCalculatorActivity uses; getExtras returns null for an
        // Intent without extras, so this screen relies on being started with that extra.
        TaxCalculatorResultEntity entity = (TaxCalculatorResultEntity) getIntent().getExtras().get("entity");

        fillSaleTaxList(entity);    //填充出售方税费
        fillBuyTaxList(entity);     //填充购买方税费
        bindGroupClickListeners();
    }

    /**
     * 初始化数据，填充出售方税费
     *
     * @param entity 计算结果实体
     */
    private void fillSaleTaxList(TaxCalculatorResultEntity entity) {
        // LinkedHashMap keeps insertion order, so groups appear in the order put here; each value
        // is an empty list, so no group has children.
        LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> salerTaxList = new LinkedHashMap<ContentWithTitle, List<ContentWithTitle>>();
        salerTaxList.put(new ContentWithTitle(getString(R.string.title_business_tax), formatCurrency(entity.getBusinessTax())), new ArrayList(1));
        salerTaxList.put(new ContentWithTitle(getString(R.string.title_construction_tax), formatCurrency(entity.getConstructionTax())), new ArrayList(1));
        salerTaxList.put(new ContentWithTitle(getString(R.string.title_education_tax), formatCurrency(entity.getEducationTax())), new ArrayList(1));
        salerTaxList.put(new ContentWithTitle(getString(R.string.title_personal_tax), formatCurrency(entity.getPersonalTax())), new ArrayList(1));
        salerTaxList.put(new ContentWithTitle(getString(R.string.title_trade_fee), formatCurrency(entity.getTradeFee())), new ArrayList(1));
        // The integrated cost row appears only when positive, which the calculator produces only
        // for property nature position 1 with a positive transaction price; otherwise the seller
        // list has five groups.
        if (entity.getIntegratedCost() > 0) {
            salerTaxList.put(new ContentWithTitle(getString(R.string.title_integrated_cost), formatCurrency(entity.getIntegratedCost())), new ArrayList(1));
        }

        saleTaxList.setAdapter(new CrExpendListViewAdapter(this, salerTaxList));
        // The group count, five or six here, is passed so the list height matches the groups
        // added.
        ListViewTool.setListViewHeightBasedOnChildren(saleTaxList, salerTaxList.size());
    }

    /**
     * 初始化数据，填充购买方税费
     *
     * @param entity 计算结果实体
     */
    private void fillBuyTaxList(TaxCalculatorResultEntity entity){
        LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> buyerTaxList = new LinkedHashMap<ContentWithTitle, List<ContentWithTitle>>();
        buyerTaxList.put(new ContentWithTitle(getString(R.string.title_deed_tax), formatCurrency(entity.getDeedTax())), new ArrayList(1));
        buyerTaxList.put(new ContentWithTitle(getString(R.string.title_procedure_fee), formatCurrency(entity.getProcedureFee())), new ArrayList(1));
        // The buyer list always has exactly three groups.
        buyerTaxList.put(new ContentWithTitle(getString(R.string.title_property_transfer_fee), formatCurrency(entity.getPropertyTransferFee())), new ArrayList(1));

        buyTaxList.setAdapter(new CrExpendListViewAdapter(this, buyerTaxList));
        ListViewTool.setListViewHeightBasedOnChildren(buyTaxList, buyerTaxList.size());
    }

    /**
     * 绑定列表点击事件
     */
    private void bindGroupClickListeners() {
        saleTaxList.setOnGroupClickListener(this);
        buyTaxList.setOnGroupClickListener(this);
    }

    /**
     * 格式化金额显示.
     *
     * @param amount 金额
     *
     * @return 格式化后的字符串
     */
    private String formatCurrency(double amount) {
        // Two decimals with grouping separators, then a space and the unit string: 189000 becomes
        // 189,000.00 followed by the unit. String.format without a locale uses the default
        // locale's separators.
        return String.format("%,.2f", amount) + " " + getString(R.string.calculator_unit_yuan);
    }

    /**
     * 列表点击事件.
     *
     * @return boolean
     */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // 不响应点击事件
        return false;
	}
}
