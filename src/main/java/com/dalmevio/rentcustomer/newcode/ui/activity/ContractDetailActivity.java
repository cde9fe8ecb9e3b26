/*
 * Shows one contract passed in through the intent under the key "contract". It fills in the code,
 * title, date range, monthly price and deposit/payment terms, picks a status badge from the status
 * text, and builds a payment schedule. initVariable must fill mContractEntity before
 * initEventAndData reads it. initPayList then fills two parallel columns: a position marker per
 * fee in mPayPos and a PayScheduleView per fee in mPayList. The call button dials the agent after
 * a dialog when the contract carries a phone number.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.SimpleActivity;
import com.dalmevio.rentcustomer.newcode.model.ContractEntity;
import com.dalmevio.rentcustomer.newcode.model.FeesEntity;
import com.dalmevio.rentcustomer.newcode.ui.view.PayScheduleView;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;
import com.dalmevio.rentcustomer.newcode.util.IntentUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

/**
 * 合同详情
 */
public class ContractDetailActivity extends SimpleActivity{

    TextView mTvContractNum;
    TextView mTvProperty;
    TextView mTvDate;
    TextView mTvPrice;
    TextView mTvPayType;
    RelativeLayout mRlCall;
    LinearLayout mPayList;
    LinearLayout mPayPos;
    ImageView mIvStatus;
    LinearLayout mLayoutSchedule;
    View mViewPadding;

    private ContractEntity mContractEntity;

    @Override
    protected void initVariable() {
        // Reads back the object startAc stored under the same key; a missing extra leaves this
        // null.
        mContractEntity= (ContractEntity) getIntent().getSerializableExtra("contract");
    }

    @Override
    protected void initEventAndData() {
        setUpDefaultToolbar("合同详情");
        mTvContractNum.setText(StringUtil.getEmptyStrOrData(mContractEntity.getContract_code()));
        // Shown by default; the status switch below may hide it again.
        mRlCall.setVisibility(View.VISIBLE);


        String startDate = DateUtil.timestampToString(mContractEntity.getStart_date());
        String endDate = DateUtil.timestampToString(mContractEntity.getEnd_date());

        // Deposit months, then payment months, e.g. 1 and 3 give 押1付3.
        String payType = String.format("押%s付%s", mContractEntity.getDeposit_month(), mContractEntity.getPrice_month());

        mTvDate.setText(String.format("%s至%s", startDate, endDate));
        mTvPrice.setText(String.format("%s元/月", StringUtil.getEmptyStrOrData(String.valueOf(mContractEntity.getDeal_price()))));
        mTvPayType.setText(payType);
        mTvProperty.setText(StringUtil.getEmptyStrOrData(mContractEntity.getTitle()));

        // With no status, the badge, call row and schedule are hidden. initPayList, which runs
        // afterwards, still shows the schedule again if fees exist.
        if(StringUtil.isEmpty(mContractEntity.getStatus())) {
            mIvStatus.setVisibility(View.GONE);
            mRlCall.setVisibility(View.GONE);
            mLayoutSchedule.setVisibility(View.GONE);
        } else {
            switch (mContractEntity.getStatus()) {
                // Valid contracts keep the call row and schedule and drop the bottom padding view.
                // The expired and breached cases show their badge, hide both and keep the padding.
                case "有效":
                    mViewPadding.setVisibility(View.GONE);
                    mIvStatus.setImageResource(R.drawable.img_contract_valid);
                    mLayoutSchedule.setVisibility(View.VISIBLE);
                    mRlCall.setVisibility(View.VISIBLE);
                    break;
                case "到期":
                    mIvStatus.setImageResource(R.drawable.img_contract_expire);
                    mRlCall.setVisibility(View.GONE);
                    mViewPadding.setVisibility(View.VISIBLE);
                    mLayoutSchedule.setVisibility(View.GONE);
                    break;
                case "违约":
                    mViewPadding.setVisibility(View.VISIBLE);
                    mIvStatus.setImageResource(R.drawable.img_contract_tear_up);
                    mLayoutSchedule.setVisibility(View.GONE);
                    mRlCall.setVisibility(View.GONE);
                    break;
                // Any other status text is treated like an empty one.
                default:
                    mIvStatus.setVisibility(View.GONE);
                    mRlCall.setVisibility(View.GONE);
                    mLayoutSchedule.setVisibility(View.GONE);
                    break;
            }
        }
        initPayList();
    }

    void callHouseKeeper() {
        // Starts empty, so no call is made when agent info is missing or its tel is empty.
        String phone = "";
        if (mContractEntity.getAgent_info() != null) {
            phone = mContractEntity.getAgent_info().getAgent_tel();
        }

        if (!StringUtil.isEmpty(phone)) {
            IntentUtil.callPhoneWithDialog(this,phone);
        }
    }

    /**
     * 生成付款计划列表
     */
    private void initPayList() {
        // Both columns are cleared first so a repeat call does not duplicate rows.
        mPayList.removeAllViews();
        mPayPos.removeAllViews();

        // A null or empty fee list hides the schedule; a non-empty one shows it, overriding what
        // the status switch chose.
        if(mContractEntity.getFees() != null && !mContractEntity.getFees().isEmpty()) {
            mLayoutSchedule.setVisibility(View.VISIBLE);
            //计划总数，用于对位置标示的显示判断
            int totalCount = mContractEntity.getFees().size();

            // totalCount counts down and equals 1 only on the last fee. With 3 fees the markers
            // get 3, 2 and 1, so only the last one loses its connecting line.
            for (FeesEntity feesEntity : mContractEntity.getFees()) {
                View childView = createPositionView(feesEntity,totalCount);
                mPayPos.addView(childView);

                PayScheduleView scheduleView = new PayScheduleView(this);
                scheduleView.bindData(feesEntity);
                mPayList.addView(scheduleView);

                totalCount--;
            }
        } else {
            mLayoutSchedule.setVisibility(View.GONE);
        }
    }

    /**
     * 生成位置标示View
     */
    private View createPositionView(FeesEntity entity,int totalCount) {
        // Inflated with no parent; the caller adds it to mPayPos.
        View childView = View.inflate(this, R.layout.view_pay_schedule_pos, null);
        View dot = childView.findViewById(R.id.v_pos_icon);
        View line = childView.findViewById(R.id.v_pos_line);

        // Empty, 未支付 and any unrecognised status all get the gray dot and line; only 已支付 gets
        // green.
        if(StringUtil.isEmpty(entity.getStatus())||entity.getStatus().equals("未支付")) {
            line.setBackgroundResource(R.color.base_text_color_unable);
            dot.setBackgroundResource(R.drawable.bg_position_gray);
        } else if(entity.getStatus().equals("已支付")) {
            line.setBackgroundResource(R.color.auxiliary_color);
            dot.setBackgroundResource(R.drawable.bg_position_green);
        } else {
            line.setBackgroundResource(R.color.base_text_color_unable);
            dot.setBackgroundResource(R.drawable.bg_position_gray);
        }

        // The last marker has no following row to connect to, so its line is removed.
        if(totalCount == 1) {
            line.setVisibility(View.GONE);
        }

        return childView;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contract_detail;
    }

    public static void startAc(Context context,ContractEntity contractEntity){
        Intent intent=new Intent(context,ContractDetailActivity.class);
        // Stored under the key that initVariable reads.
        intent.putExtra("contract",contractEntity);
        context.startActivity(intent);
    }
}
