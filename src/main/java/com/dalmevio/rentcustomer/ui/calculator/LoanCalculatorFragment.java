/*
 * Reads loan amounts, rates and years from one pager page and opens CalculatorResultActivity with
 * a CalculatorResultEntity. onClick checks the fields this page needs, then calls addMonthPays
 * once per loan shown. Each call adds into the same monthPays array, so the compose page sums both
 * loans month by month. The array's length picks the method: one slot for equal installments, one
 * slot per month for equal principal.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CalculatorResultEntity;
import com.dalmevio.rentcustomer.ui.fragment.BaseFragment;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.TipTool;

/**
 * 房贷计算页：page 0 商业贷款，1 公积金贷款，2 组合贷款（两笔贷款同期限，每月还款相加）。
 * 金额以万元输入，"amount" 参数预填到本页的第一个金额框。
 */
public class LoanCalculatorFragment extends BaseFragment implements View.OnClickListener {
    // 万元对元的转换
    private static final double PRICE_UNIT = 10000;

    private int page;
    private EditText etCommercialAmount;
    private EditText etFundAmount;
    private EditText etLoanYears;
    private EditText etCommercialRate;
    private EditText etFundRate;
    private RadioGroup rgRepayType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_calculator, container, false);
        // Arguments must be set, as CalculatorAdapter does, or getArguments returns null and this
        // throws.
        page = getArguments().getInt("page");
        etCommercialAmount = (EditText) view.findViewById(R.id.et_commercial_amount);
        etFundAmount = (EditText) view.findViewById(R.id.et_fund_amount);
        etLoanYears = (EditText) view.findViewById(R.id.et_loan_years);
        etCommercialRate = (EditText) view.findViewById(R.id.et_commercial_rate);
        etFundRate = (EditText) view.findViewById(R.id.et_fund_rate);
        rgRepayType = (RadioGroup) view.findViewById(R.id.rg_repay_type);
        // 商业贷款页不显示公积金，公积金贷款页不显示商业贷款
        if (page == 0) {
            view.findViewById(R.id.ll_fund_amount).setVisibility(View.GONE);
            view.findViewById(R.id.ll_fund_rate).setVisibility(View.GONE);
        } else if (page == 1) {
            view.findViewById(R.id.ll_commercial_amount).setVisibility(View.GONE);
            view.findViewById(R.id.ll_commercial_rate).setVisibility(View.GONE);
        }
        // getDouble gives 0 when "amount" is absent, so nothing is prefilled then.
        double amount = getArguments().getDouble("amount");
        if (amount > 0) {
            (page == 1 ? etFundAmount : etCommercialAmount).setText(FormatUtil.getNoDecimalString(amount));
        }
        view.findViewById(R.id.submit_calculator).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String years = etLoanYears.getText().toString().trim();
        // Years must be at least 1; pages 0 and 2 need both commercial fields, and pages 1 and 2
        // both fund fields.
        if (TextUtils.isEmpty(years) || Integer.parseInt(years) < 1
                || (page != 1 && (isEmpty(etCommercialAmount) || isEmpty(etCommercialRate)))
                || (page != 0 && (isEmpty(etFundAmount) || isEmpty(etFundRate)))) {
            TipTool.onCreateToastDialog(getActivity(), getString(R.string.tip_loan_input_null));
            return;
        }
        int months = Integer.parseInt(years) * 12;
        boolean equalPrincipal = rgRepayType.getCheckedRadioButtonId() == R.id.rb_equal_principal;
        // Equal principal needs one slot per month, 240 slots for 20 years; equal installments pay
        // the same each month, so one slot is enough.
        double[] monthPays = new double[equalPrincipal ? months : 1];
        double total = 0;
        if (page != 1) {
            // total sums the principal in yuan of each loan on the page, the value addMonthPays
            // returns.
            total += addMonthPays(monthPays, valueOf(etCommercialAmount) * PRICE_UNIT, valueOf(etCommercialRate), months);
        }
        if (page != 0) {
            total += addMonthPays(monthPays, valueOf(etFundAmount) * PRICE_UNIT, valueOf(etFundRate), months);
        }
        double totalResult = 0;
        for (double pay : monthPays) {
            totalResult += pay;
        }
        // 等额本息每月相同，只存一个月
        if (!equalPrincipal) {
            totalResult *= months;
        }
        CalculatorResultEntity entity = new CalculatorResultEntity();
        entity.setTotal(total);
        entity.setProied(String.valueOf(months));
        entity.setInterest(totalResult - total);
        entity.setTotalResult(totalResult);
        entity.setMonthPays(monthPays);
        Intent intent = new Intent(getActivity(), CalculatorResultActivity.class);
        intent.putExtra("entity", entity);
        startActivity(intent);
    }

    /**
     * 把一笔贷款的月供加到 monthPays：长度 1 为等额本息，否则为等额本金（每月本金相同，利息按剩余本金计）。
     *
     * @return 贷款金额（元）
     */
    private double addMonthPays(double[] monthPays, double loan, double yearRate, int months) {
        // Annual percent to monthly fraction: 4.9 becomes 4.9 / 100 / 12, about 0.004083.
        double monthRate = yearRate / 100 / 12;
        if (monthPays.length == 1) {
            double factor = Math.pow(1 + monthRate, months);
            // Annuity formula loan·r·(1+r)^n / ((1+r)^n − 1); a zero rate would divide by zero, so
            // the loan is split evenly instead. Example: 1,000,000 yuan at 0.5% a month over 240
            // months gives a factor of about 3.3102 and about 7,164.31 a month.
            monthPays[0] += monthRate == 0 ? loan / months : loan * monthRate * factor / (factor - 1);
        } else {
            for (int i = 0; i < months; i++) {
                // Month i, counted from 0, repays loan/months of principal plus interest on what
                // is still owed after i payments. Example: 240,000 over 240 months at 0.5%: month
                // 0 pays 1,000 + 1,200 = 2,200, month 1 pays 1,000 + 1,195 = 2,195.
                monthPays[i] += loan / months + (loan - loan * i / months) * monthRate;
            }
        }
        return loan;
    }

    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    private double valueOf(EditText editText) {
        return Double.valueOf(editText.getText().toString().trim());
    }
}
