/*
 * Binds each payment-history entity to a recycled list row. getView inflates item_payment_history
 * only when no view is handed back, keeps a ViewHolder in the view's tag, and fills the date,
 * installment, amount and status texts from getItem(i). The status wording and colour are chosen
 * from the repay status code. The inflater, context and getItem used here come from
 * BaseListAdapter.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.util.FormatUtil;

public class PaymentHistoryAdapter extends BaseListAdapter<PaymentHistoryEntity> {

    public PaymentHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Reusing convertView means ButterKnife's view lookup in ViewHolder runs only for newly
     * inflated rows; reused rows get their holder back from the tag.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_payment_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getRealRepayDate returns a string that must parse as a long. Long.parseLong throws
        // NumberFormatException when it is null or not numeric, which aborts getView for that row.
        PaymentHistoryEntity entity = getItem(i);

        // 设置日期
        holder.dateText.setText(context.getString(R.string.customer_repayment_record_activity_next_date, FormatUtil.convertLongToChinaDateValue(Long.parseLong(entity.getRealRepayDate()))));
        // 期次
        holder.timesText.setText(context.getString(R.string.customer_detail_repayment_repay_times, entity.getInstallment()));
        // 期款金额
        holder.amountText.setText(context.getString(R.string.customer_detail_repayment_repay_total_price, entity.getSumAmount()));
        // 设置还款状态
        switch (entity.getRepayStatus()) {
            // Statuses 1 and 4 both show the unpaid text in font_red, and 2 shows the paid text in
            // font_black_2. The colour is set in each matched case because a recycled row may
            // still carry the other colour.
            case 1:
                holder.statusText.setText(context.getString(R.string.customer_detail_repayment_repay_status_no));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.font_red));
                break;
            case 2:
                holder.statusText.setText(context.getString(R.string.customer_detail_repayment_repay_status_yes));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.font_black_2));
                break;
            case 4:
                holder.statusText.setText(context.getString(R.string.customer_detail_repayment_repay_status_no));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.font_red));
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Holds the four row TextViews, injected once from their R.id values so getView can reach them
     * through the tag.
     */
    static class ViewHolder {
        @InjectView(R.id.text_date)
        TextView dateText;
        @InjectView(R.id.text_times)
        TextView timesText;
        @InjectView(R.id.text_amount)
        TextView amountText;
        @InjectView(R.id.text_status)
        TextView statusText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
