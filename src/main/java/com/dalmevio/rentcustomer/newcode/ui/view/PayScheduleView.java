/*
 * Renders one 65 dp row of a payment schedule. The constructor inflates view_pay_schedule and
 * keeps its three text views. bindData fills in a title built from the fee type and amount, the
 * status text and the formatted finance date, then colours the three texts by status, is_next and
 * is_overdue.
 */
package com.dalmevio.rentcustomer.newcode.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.model.FeesEntity;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.util.DisplayUtil;

public class PayScheduleView extends RelativeLayout {
    private Context mContext;
    private TextView mTvPayTitle;
    private TextView mTvPayStatus;
    private TextView mTvScheduleInfo;

    public PayScheduleView(Context context) {
        super(context);
        this.mContext = context;
        initViews();

    }

    private void initViews() {
        View rootView = View.inflate(mContext, R.layout.view_pay_schedule, null);
        // The params are set here because inflating with a null parent ignores the size given on
        // the XML root.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 65)));
        addView(rootView);
        mTvPayTitle = (TextView) rootView.findViewById(R.id.tv_pay_title);
        mTvPayStatus = (TextView) rootView.findViewById(R.id.tv_pay_status);
        mTvScheduleInfo = (TextView) rootView.findViewById(R.id.tv_schedule_info);
    }

    public void bindData(FeesEntity feesEntity) {
        // Rent and deposit types get their own phrasing. Any other type becomes the title's
        // prefix, followed by the amount and 元. The type must not be null.
        if (feesEntity.getPrice_type().equals("租金")) {
            mTvPayTitle.setText(String.format("应付租金%s元", StringUtil.getEmptyStrOrData(feesEntity.getPrice_num())));
        } else if (feesEntity.getPrice_type().equals("定金")) {
            mTvPayTitle.setText(String.format("房屋定金%s元", StringUtil.getEmptyStrOrData(feesEntity.getPrice_num())));
        } else {
            mTvPayTitle.setText(String.format("%s%s元", feesEntity.getPrice_type(), StringUtil.getEmptyStrOrData(feesEntity.getPrice_num())));
        }
        mTvPayStatus.setText(StringUtil.getEmptyStrOrData(feesEntity.getStatus()));
        mTvScheduleInfo.setText(DateUtil.timestampToString((int) feesEntity.getFinance_date()));
        // An unpaid or empty status greys all three texts. The exception is the next entry
        // (is_next 1): its title and date use the base colour, and its status uses the primary
        // colour when overdue. A paid status uses the auxiliary colour. Any other status leaves
        // the colours as they were, which matters when a view is bound again.
        if (StringUtil.isEmpty(feesEntity.getStatus()) || feesEntity.getStatus().equals("未支付")) {
            mTvPayTitle.setTextColor(getResources().getColor(R.color.base_text_color_grey));
            mTvPayStatus.setTextColor(getResources().getColor(R.color.base_text_color_grey));
            mTvScheduleInfo.setTextColor(getResources().getColor(R.color.base_text_color_grey));
            if (feesEntity.getIs_next() == 1) {
                mTvPayTitle.setTextColor(getResources().getColor(R.color.base_text_color));
                if (feesEntity.getIs_overdue() == 0) {
                    mTvPayStatus.setTextColor(getResources().getColor(R.color.base_text_color));
                } else {
                    mTvPayStatus.setTextColor(getResources().getColor(R.color.primary_color));
                }
                mTvScheduleInfo.setTextColor(getResources().getColor(R.color.base_text_color));
            }
        } else if (feesEntity.getStatus().equals("已支付")) {
            mTvPayTitle.setTextColor(getResources().getColor(R.color.auxiliary_color));
            mTvPayStatus.setTextColor(getResources().getColor(R.color.auxiliary_color));
            mTvScheduleInfo.setTextColor(getResources().getColor(R.color.auxiliary_color));
        }

    }
}
