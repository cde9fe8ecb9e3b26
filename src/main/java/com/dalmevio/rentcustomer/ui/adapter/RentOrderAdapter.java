/*
 * Renders rent orders in a list. getView reuses a row view together with its ViewHolder through
 * the view tag, then fills the order number, status, deposit, deadline, signing store and signing
 * house from the RentOrderEntity at that position. The deposit string decides the deposit text,
 * and through getTextColor it also sets the color of both the deposit and deadline lines.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;

public class RentOrderAdapter extends BaseListAdapter<RentOrderEntity> {


    public RentOrderAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag, so reused rows skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rent_order_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RentOrderEntity orderEntity = getItem(position);
        //编号
        holder.tvOrderNumber.setText(TextUtils.isEmpty(orderEntity.getOrder_number()) ? "" : orderEntity.getOrder_number());
        //状态
        holder.tvOrderStatus.setText((orderEntity.getStatusShowInfo(context)));
        //订金:为"0"时显示未付订金,否则显示已付订金金额
        holder.tvOrderHandMoney.setText((orderEntity.getDeposit_money().equals("0")) ?
                context.getString(R.string.item_rent_order_adapter_no_money_order_house) :
                context.getString(R.string.item_rent_order_adapter_hand_money_order_house, orderEntity.getDeposit_money()));
        //截止时间
        holder.tvOrderCloseTime.setText(orderEntity.getSign_closing_timeShowInfo(context));
        holder.tvOrderHandMoney.setTextColor(getTextColor(orderEntity));
        holder.tvOrderCloseTime.setTextColor(getTextColor(orderEntity));

        //签约所在门店
        holder.tvOrderSignAddress.setText(context.getString(R.string.item_rent_order_adapter_sign_address, (TextUtils.isEmpty(orderEntity.getSign_address()) ? "" : orderEntity.getSign_address())));
        //签约房源
        holder.tvOrderSignHouse.setText(context.getString(R.string.item_rent_order_adapter_sign_house, (TextUtils.isEmpty(orderEntity.getSign_house()) ? "" : orderEntity.getSign_house())));
        return convertView;


    }


    /**
     * A deposit of "0" gives font_red and any other value gives font_black_3; for example, "500"
     * shows black. The deposit must not be null, because equals is called on it here and in
     * getView.
     */
    public int getTextColor(RentOrderEntity orderEntity) {
        return orderEntity.getDeposit_money().equals("0") ?
                context.getResources().getColor(R.color.font_red) :
                context.getResources().getColor(R.color.font_black_3);
    }

    static class ViewHolder {

        TextView tvOrderTitle;
        TextView tvOrderNumber;
        TextView tvOrderStatus;
        TextView tvOrderHandMoney;
        TextView tvOrderCloseTime;
        TextView tvOrderSignAddress;
        TextView tvOrderSignHouse;
        LinearLayout llMainContainer;

        /**
         * Injects the row's views once per inflated row; reused rows get this holder back from the
         * tag.
         */
        ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
