/*
 * Renders rental contracts in a RecyclerView. Each row shows the contract code, a status icon
 * chosen by the status text, the house title, a date line combining start, end and payment terms,
 * and the monthly price. The call row is shown only for the status "有效". Its button carries the
 * agent's phone number in its tag and, when tapped with a non-empty number, hands it to
 * IntentUtil.callPhoneWithDialog. setData stores the list without notifying the adapter.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.model.ContractEntity;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;
import com.dalmevio.rentcustomer.newcode.util.IntentUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.ViewHolder> {
    private List<ContractEntity> mData;
    /**
     * This Activity is used both to inflate rows and as the context passed to
     * IntentUtil.callPhoneWithDialog.
     */
    private Activity mContext;

    public ContractListAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_contract, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContractEntity data = mData.get(position);
        holder.mTvContractNum.setText(StringUtil.getEmptyStrOrData(data.getContract_code()));
        // Holders are recycled, so the status icon is made visible again here; otherwise a row
        // that once hid it would stay hidden for a known status.
        holder.mRlCall.setVisibility(View.VISIBLE);
        holder.mIvStatus.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(data.getStatus())) {
            holder.mIvStatus.setVisibility(View.GONE);
            holder.mRlCall.setVisibility(View.GONE);
            holder.mViewPadding.setVisibility(View.VISIBLE);
        } else {
            // The status is matched literally: "到期", "有效" and "违约" pick the expire, valid and
            // tear_up images, and any other text hides the icon, as an empty status does. In every
            // branch the bottom padding view is shown exactly when the call row is hidden.
            switch (data.getStatus()) {
                case "到期":
                    holder.mIvStatus.setImageResource(R.drawable.img_contract_expire);
                    holder.mRlCall.setVisibility(View.GONE);
                    holder.mViewPadding.setVisibility(View.VISIBLE);
                    break;
                case "有效":
                    holder.mIvStatus.setImageResource(R.drawable.img_contract_valid);
                    holder.mRlCall.setVisibility(View.VISIBLE);
                    holder.mViewPadding.setVisibility(View.GONE);
                    break;
                case "违约":
                    holder.mIvStatus.setImageResource(R.drawable.img_contract_tear_up);
                    holder.mRlCall.setVisibility(View.GONE);
                    holder.mViewPadding.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.mIvStatus.setVisibility(View.GONE);
                    holder.mRlCall.setVisibility(View.GONE);
                    holder.mViewPadding.setVisibility(View.VISIBLE);
                    break;
            }
        }
        holder.mTvHouseTitle.setText(StringUtil.getEmptyStrOrData(data.getTitle()));
        String mStartDate = DateUtil.timestampToString(data.getStart_date());
        String mEndDate = DateUtil.timestampToString(data.getEnd_date());
        // Example: deposit_month 1 and price_month 3 give "押1付3", which is appended after the
        // "start至end" dates.
        String mPriceInfo = String.format("押%s付%s", data.getDeposit_month(), data.getPrice_month());
        holder.mTvDate.setText(String.format("%s至%s %s", mStartDate, mEndDate, mPriceInfo));
        holder.mTvPrice.setText(String.format("%s元/月", StringUtil.getEmptyStrOrData(String.valueOf(data.getDeal_price()))));
        // With no agent info the number is empty, and the click below then does nothing.
        final String mPhoneNum = data.getAgent_info() != null ? data.getAgent_info().getAgent_tel() : "";
        // The listener reads the number back from the tag at click time, so it follows whatever
        // the holder was last bound with.
        holder.mBtnCallHouseKeeper.setTag(mPhoneNum);
        holder.mBtnCallHouseKeeper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = (String) v.getTag();
                if (!StringUtil.isEmpty(phoneNum)) {
                    IntentUtil.callPhoneWithDialog(mContext, phoneNum);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<ContractEntity> data) {
        mData = data;
    }

    public List<ContractEntity> getData() {
        return mData;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHouseTitle;
        TextView mTvContractNum;
        ImageView mIvStatus;
        Button mBtnCallHouseKeeper;
        TextView mTvDate;
        TextView mTvPrice;
        RelativeLayout mRlCall;
        View mViewPadding;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
