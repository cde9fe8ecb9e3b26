/*
 * Collects property sale inputs from spinners and text fields, computes seller and buyer taxes and
 * fees, and opens TaxCalculatorResultActivity with the results. onCreate injects the views, fills
 * the six spinners and attaches listeners; a submit click calls performCalculation, which
 * validates and parses the text fields, derives the exemption flag, then calls the compute
 * methods, each of which also reads current spinner positions. Results travel in a
 * TaxCalculatorResultEntity put into the Intent under the key "entity", and computePersonalTax
 * reads values already stored in that entity, so the setter order in performCalculation matters.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.calculator.adapter.SpinnerRightAdapter;
import com.dalmevio.rentcustomer.ui.calculator.entity.TaxCalculatorResultEntity;
import com.dalmevio.rentcustomer.ui.calculator.util.ArithmeticUtil;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.TipTool;

public class TaxCalculatorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    // 万元对元的转换
    private final double priceUnit = 10000;
    // 产权性质
    Spinner spinnerPropertyNature;
    // 房屋年限（N年）
    Spinner spinnerPropertyYear;
    // 是否首套房
    Spinner spinnerOnlyHouse;
    // 购入价格标题
    TextView tvPurchasePriceTitle;
    // 购入价格
    EditText etPurchasePrice;
    // 购入价格单位
    TextView tvPurchasePriceUnit;
    // 购入价格区域
    RelativeLayout rlPurchasePrice;
    // 土地等级标题
    TextView tvPlotRateTitle;
    // 土地等级
    EditText etPlotRate;
    // 土地等级区域
    RelativeLayout rlPlotRate;
    // 建筑面积标题
    TextView tvBuildingAreaTitle;
    // 建筑面积
    EditText etBuildingArea;
    // 建筑面积单位
    TextView tvBuildingAreaUnit;
    // 建筑面积区域
    RelativeLayout rlBuildingArea;
    // 所在城市
    Spinner spinnerRegion;
    // 转让价格标题
    TextView tvTransactionPriceTitle;
    // 转让价格
    EditText etTransactionPrice;
    // 转让价格单位
    TextView tvTransactionPriceUnit;
    // 转让价格区域
    RelativeLayout rlTransactionPrice;
    // 提交点击
    TextView submitCalculator;
    // 是否首次购房
    Spinner spinnerFirstTimePurchase;
    // 产权人
    Spinner spinnerPropertyOwner;
    // 根视图容器
    ScrollView rootScrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tax_calculator);
        // Injection must follow setContentView and precede initSpinners and bindListeners, since
        // both dereference the injected fields.
        ButterKnife.inject(this);

        initActionBar(true, R.string.title_activity_tax_calculator);
        initSpinners();
        bindListeners();
    }


    /**
     * 初始化下拉框.
     */
    private void initSpinners() {
        // Later code tests spinner positions, not their text, so reordering any of these arrays
        // changes the calculation; spinnerOnlyHouse and spinnerFirstTimePurchase share the
        // yes_or_no array, and the tax rules test both for position 0.
        setupSpinner(spinnerPropertyNature, R.array.property_nature, R.string.title_property_nature);
        setupSpinner(spinnerPropertyYear, R.array.property_year, R.string.title_property_year);
        setupSpinner(spinnerOnlyHouse, R.array.yes_or_no, R.string.title_only_house);
        setupSpinner(spinnerRegion, R.array.region_option, R.string.title_region);
        setupSpinner(spinnerFirstTimePurchase, R.array.yes_or_no, R.string.title_first_time_purchase);
        setupSpinner(spinnerPropertyOwner, R.array.property_owner, R.string.title_property_owner);
    }

    private void setupSpinner(Spinner spinner, int arrayResId, int titleResId) {
        // Each spinner gets its own adapter built from the string array plus a title resource,
        // with separate layouts for the closed item and the dropdown rows.
        SpinnerRightAdapter<String> adapter = new SpinnerRightAdapter<String>(this, R.layout.spinner_item_right, getResources().getStringArray(arrayResId), titleResId);
        adapter.setDropDownViewResource(R.layout.simple_list_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * 创建点击事件.
     *
     * @param myEditText
     *         EditText控件.
     *
     * @return OnClickListener
     */
    private View.OnClickListener createFocusClickListener(final EditText myEditText) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caret goes to the end of the existing text, and the view is made focusable
                // before requestFocus, which does nothing on a view that cannot take focus; the
                // soft keyboard is then asked to show for that field.
                myEditText.setSelection(myEditText.getText().length());
                myEditText.setFocusable(true);
                myEditText.setFocusableInTouchMode(true);
                myEditText.requestFocus();

                InputMethodManager imm = (InputMethodManager) myEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(myEditText, 0);
            }
        };
    }

    /**
     * 绑定事件
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void bindListeners() {
        spinnerPropertyNature.setOnItemSelectedListener(this);
        spinnerPropertyYear.setOnItemSelectedListener(this);
        spinnerOnlyHouse.setOnItemSelectedListener(this);
        spinnerRegion.setOnItemSelectedListener(this);
        spinnerFirstTimePurchase.setOnItemSelectedListener(this);
        spinnerPropertyOwner.setOnItemSelectedListener(this);

        // Tapping a unit label behaves like tapping its input; the plot rate field has no unit
        // label and gets no such listener.
        tvPurchasePriceUnit.setOnClickListener(createFocusClickListener(etPurchasePrice));
        tvBuildingAreaUnit.setOnClickListener(createFocusClickListener(etBuildingArea));
        tvTransactionPriceUnit.setOnClickListener(createFocusClickListener(etTransactionPrice));

        // 购入价格输入框事件监听
        etPurchasePrice.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {
                // The unit label uses the hint color while its field is empty and the
                // spinner_checked color once it has text; this check uses the untrimmed text, so a
                // field holding only spaces counts as filled here.
                if (etPurchasePrice.getText().toString().equals("")) {
                    tvPurchasePriceUnit.setTextColor(TaxCalculatorActivity.this.getResources().getColor(R.color.hint_foreground_holo_dark));
                } else {
                    tvPurchasePriceUnit.setTextColor(TaxCalculatorActivity.this.getResources().getColor(R.color.spinner_checked));
                }
            }
        });
        // 建筑面积输入框事件监听
        etBuildingArea.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (etBuildingArea.getText().toString().equals("")) {
                    tvBuildingAreaUnit.setTextColor(TaxCalculatorActivity.this.getResources().getColor(R.color.hint_foreground_holo_dark));
                } else {
                    tvBuildingAreaUnit.setTextColor(TaxCalculatorActivity.this.getResources().getColor(R.color.spinner_checked));
                }
            }
        });
        // 转让价格输入框事件监听
        etTransactionPrice.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (etTransactionPrice.getText().toString().equals("")) {
                    tvTransactionPriceUnit.setTextColor(TaxCalculatorActivity.this.getResources().getColor(R.color.hint_foreground_holo_dark));
                } else {
                    tvTransactionPriceUnit.setTextColor(TaxCalculatorActivity.this.getResources().getColor(R.color.spinner_checked));
                }
            }
        });
        // 点击空白处收起输入框
        rootScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyboard(TaxCalculatorActivity.this);
                // Returning false leaves the touch unconsumed so the ScrollView still scrolls; the
                // keyboard is hidden on every touch event, moves included.
                return false;
            }
        });
        submitCalculator.setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All six spinners share this listener, so it switches on the spinner id; only the
        // property nature spinner has an effect.
        switch (parent.getId()) {
            // 产权性质选第二项时，房屋年限固定为第三项且不可修改
            case R.id.spinner_property_nature:
                // Position 1 forces the year spinner to position 2 and locks it, so
                // computeBusinessTax skips its position 0 branch and computePersonalTax can reach
                // its position 2 test. Any other choice resets the year spinner to position 0 and
                // unlocks it, discarding an earlier year choice.
                if (spinnerPropertyNature.getSelectedItemPosition() == 1) {
                    spinnerPropertyYear.setSelection(2);
                    spinnerPropertyYear.setEnabled(false);
                } else {
                    spinnerPropertyYear.setSelection(0);
                    spinnerPropertyYear.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onClick(View v) {
        // submitCalculator is the only view registered with this click listener, so any click runs
        // the calculation.
        performCalculation();
    }

    /**
     * 执行计算
     */
    private void performCalculation() {
        // 获取输入框内容
        String purchasePriceStr = etPurchasePrice.getText().toString().trim();
        // All four fields are trimmed before the emptiness checks, so whitespace-only input counts
        // as empty here.
        String plotRateStr = etPlotRate.getText().toString().trim();
        String buildingAreaStr = etBuildingArea.getText().toString().trim();
        String transactionPriceStr = etTransactionPrice.getText().toString().trim();
        // 滚动视图（scrollView）内显示键盘并让输入框（EditText）定位于最后
        etPlotRate.setSelection(etPlotRate.getText().length());
        // The plot rate field is focused on every submit, before validation, whether or not the
        // inputs pass.
        etPlotRate.setFocusable(true);
        etPlotRate.setFocusableInTouchMode(true);
        etPlotRate.requestFocus();

        // Purchase price is optional: an empty field becomes 0, which sends computePersonalTax to
        // its 1 percent of transaction price branch unless its position 2 case applies first.
        if (TextUtils.isEmpty(purchasePriceStr)) {
            purchasePriceStr = "0";
        }
        // The other three fields are checked in this order and only the first empty one is
        // reported; nothing is computed until all three have text.
        if (TextUtils.isEmpty(plotRateStr)) {
            TipTool.onCreateToastDialog(TaxCalculatorActivity.this, getString(R.string.tip_plot_rate_null));
        } else if (TextUtils.isEmpty(buildingAreaStr)) {
            TipTool.onCreateToastDialog(TaxCalculatorActivity.this, getString(R.string.tip_building_area_null));
        } else if (TextUtils.isEmpty(transactionPriceStr)) {
            TipTool.onCreateToastDialog(TaxCalculatorActivity.this, getString(R.string.tip_transaction_price_null));
        } else {
            // Double.valueOf throws NumberFormatException on text it cannot parse, and nothing
            // here catches it. Both prices are scaled by priceUnit, while plot rate and area are
            // used as typed.
            double purchasePrice = Double.valueOf(purchasePriceStr) * priceUnit;
            double plotRate = Double.valueOf(plotRateStr);
            double buildingArea = Double.valueOf(buildingAreaStr);
            double transactionPrice = Double.valueOf(transactionPriceStr) * priceUnit;
            // 是否满足免征营业税规定
            boolean isWorthyTax = isExemptFromBusinessTax(plotRate, buildingArea, transactionPrice);
            // The exemption flag feeds both the business tax and the deed tax.
            double businessTax = computeBusinessTax(isWorthyTax, purchasePrice, transactionPrice);

            TaxCalculatorResultEntity entity = new TaxCalculatorResultEntity();
            entity.setBusinessTax(businessTax);
            // Construction and education taxes are 7 and 3 percent of the business tax, so they
            // are 0 whenever it is; a business tax of 10,000 gives 700 and 300.
            entity.setConstructionTax(ArithmeticUtil.mul(businessTax, 0.07));
            entity.setEducationTax(ArithmeticUtil.mul(businessTax, 0.03));
            entity.setDeedTax(computeDeedTax(isWorthyTax, buildingArea, transactionPrice));
            // Trade fee and procedure fee share the formula area times 6 times 0.5: an area of 100
            // gives 300 for each.
            entity.setTradeFee(ArithmeticUtil.mul(ArithmeticUtil.mul(buildingArea, 6), 0.5));
            entity.setProcedureFee(ArithmeticUtil.mul(ArithmeticUtil.mul(buildingArea, 6), 0.5));
            // Business, construction and education tax and the integrated cost must be stored
            // before the personal tax line, because computePersonalTax reads them back from the
            // entity.
            entity.setIntegratedCost(computeIntegratedCost(transactionPrice));
            entity.setPropertyTransferFee(computePropertyTransferFee());
            entity.setPersonalTax(computePersonalTax(purchasePrice, transactionPrice, entity));
            // 计算结果
            Intent intent = new Intent(this, TaxCalculatorResultActivity.class);
            // The result activity reads the entity back under this same key.
            intent.putExtra("entity", entity);
            startActivity(intent);
        }
    }

    /**
     * 是否满足免征营业税规定
     *
     * @param plotRate      等级
     * @param buildingArea  面积
     * @param transactionPrice 转让价格
     *
     * @return 是否满足免征营业税规定
     */
    private boolean isExemptFromBusinessTax(double plotRate, double buildingArea, double transactionPrice) {
        // The flag starts true and either test below can clear it; true means exempt, matching the
        // method name.
        boolean isWorthyTax = true;

        // Price per square unit, for example 3,000,000 over 100 gives 30,000.
        double pricePerSquare = ArithmeticUtil.div(transactionPrice, buildingArea);

        // A plot rate below 1 or an area above 140 disqualifies the sale outright. Otherwise the
        // region position picks one pair of thresholds and the sale qualifies if either the total
        // or the per-square price is within it: region 0 with 5,000,000 over 130 passes on
        // 38,461.5 ≤ 39,600 though the total exceeds 4,680,000. A region position other than 0, 1
        // or 2 matches no pair and disqualifies.
        if (plotRate < 1 || buildingArea > 140) {
            isWorthyTax = false;
        } else if (!(spinnerRegion.getSelectedItemPosition() == 0 && (transactionPrice <= 4680000 || pricePerSquare <= 39600))
                && !(spinnerRegion.getSelectedItemPosition() == 1 && (transactionPrice <= 3744000 || pricePerSquare <= 31680))
                && !(spinnerRegion.getSelectedItemPosition() == 2 && (transactionPrice <= 2808000 || pricePerSquare <= 23760))) {
            isWorthyTax = false;
        }

        return isWorthyTax;
    }

    /**
     * 计算营业税
     *
     * @param isExemptFromBusinessTax 是否满足免征营业税规定
     * @param purchasePrice    购入价
     * @param transactionPrice 转让价
     *
     * @return 营业税
     */
    private strictfp double computeBusinessTax(boolean isExemptFromBusinessTax,
                                               double purchasePrice, double transactionPrice) {
        // Year position 0 taxes 5 percent of the full transaction price regardless of the
        // exemption; for other positions an exempt sale pays 0.
        double businessTax = 0;
        // 营业税
        if (spinnerPropertyYear.getSelectedItemPosition() == 0) {
            businessTax = ArithmeticUtil.mul(transactionPrice, 0.05);
        } else if (!isExemptFromBusinessTax) {
            // Non-exempt sales pay 5 percent of the difference: 3,000,000 sold and 2,000,000
            // bought gives 50,000, while an empty purchase price (0) taxes the whole transaction
            // price.
            businessTax = ArithmeticUtil.mul(ArithmeticUtil.sub(transactionPrice, purchasePrice), 0.05);
        }

        return businessTax;
    }

    /**
     * 计算契税
     *
     * @param isWorthyTax   是否满足免征营业税规定
     * @param buildingArea     面积
     * @param transactionPrice 转让价格
     *
     * @return 契税
     */
    private strictfp double computeDeedTax(boolean isWorthyTax, double buildingArea, double transactionPrice) {
        // Only an exempt sale with the first-time spinner at position 0 gets a reduced rate: 1.5
        // percent for area above 90 up to 140, 1 percent for 90 or less; all other cases pay 3
        // percent. Example: 2,000,000 at area 80 gives 20,000, or 60,000 if not exempt.
        return (isWorthyTax && buildingArea > 90 && buildingArea <= 140
                && spinnerFirstTimePurchase.getSelectedItemPosition() == 0)
                ? ArithmeticUtil.mul(transactionPrice, 0.015)
                : (isWorthyTax && buildingArea <= 90
                && spinnerFirstTimePurchase.getSelectedItemPosition() == 0)
                ? ArithmeticUtil.mul(transactionPrice, 0.01)
                : ArithmeticUtil.mul(transactionPrice, 0.03);
    }

    /**
     * 计算个人所得税
     *
     * @param purchasePrice    购入价
     * @param transactionPrice 转让价
     * @param entity           结果实体
     *
     * @return 个人所得税
     */
    private strictfp double computePersonalTax(double purchasePrice, double transactionPrice, TaxCalculatorResultEntity entity) {
        // 个人所得税
        double personalTax = 0;
        // Year position 2 with only-house position 0 yields 0, checked before the purchase price
        // is looked at.
        if (spinnerPropertyYear.getSelectedItemPosition() == 2 && spinnerOnlyHouse.getSelectedItemPosition() == 0) {//满五唯一
            personalTax = 0;
        } else if (purchasePrice > 0) {//购入价格大于0
            // Profit deducts the taxes already stored in the entity, and 20 percent applies only
            // when it is positive, otherwise the tax stays 0. Example with year position not 0,
            // non-exempt, 3,000,000 sold and 2,000,000 bought: 1,000,000 minus 50,000, 3,500 and
            // 1,500 leaves 945,000, taxed 189,000.
            double profit = transactionPrice - purchasePrice
                    - entity.getBusinessTax()
                    - entity.getConstructionTax()
                    - entity.getEducationTax()
                    - entity.getIntegratedCost();//计算与征收个人所得税相关的个人所得
            if (profit > 0) {//个人所得大于0，征收20%个人所得税
                personalTax = ArithmeticUtil.mul(profit, 0.2);
            }
        } else {//购入价格为0，或无购入价格
            // A purchase price of 0, including an empty field, falls back to 1 percent of the
            // transaction price.
            personalTax = ArithmeticUtil.mul(transactionPrice, 0.01);
        }

        return personalTax;
    }

    /**
     * 计算综合费用
     *
     * @param transactionPrice 转让价格
     *
     * @return 综合费用
     */
    private strictfp double computeIntegratedCost(double transactionPrice) {
        // Only property nature position 1 adds an integrated cost of 10 percent of the transaction
        // price; it is subtracted from profit in computePersonalTax.
        return spinnerPropertyNature.getSelectedItemPosition() == 1
                ? ArithmeticUtil.mul(transactionPrice, 0.1)
                : 0;
    }

    /**
     * 计算产权过户费
     *
     * @return 产权过户费用
     */
    private double computePropertyTransferFee() {
        // Owner position 5 is fixed at 80; positions 0 to 4 give 50 plus 10 per step, so 50, 60,
        // 70, 80, 90, and higher positions continue the formula.
        return spinnerPropertyOwner.getSelectedItemPosition() == 5
                ? 80
                : 50 + 10 * spinnerPropertyOwner.getSelectedItemPosition();
    }
}
