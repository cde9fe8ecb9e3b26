/*
 * Lists cities by name in a single-choice RecyclerView and shows a confirm icon on the chosen row.
 * The choice is an index held in mChoosePosition, with -1 meaning none. While it is -1, binding
 * the row whose name equals the default item marks that row and adopts its index as the choice.
 * setData, setChoosePosition and setDefaultItem only store values, so the caller must notify the
 * adapter to redraw.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {
    /**
     * -1 means no row is chosen, which enables the default-item match in onBindViewHolder.
     */
    private int mChoosePosition = -1;
    private List<CityEntity> mData;
    private Context mContext;
    private String mDefaultItem;

    public CityListAdapter(Context context) {
        mContext = context;
    }

    public void setDefaultItem(String defaultItem) {
        mDefaultItem = defaultItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_single_choose, null);
        return new ViewHolder(view);
    }

    public void setChoosePosition(int choosePosition) {
        mChoosePosition = choosePosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvName.setText(mData.get(position).getName());
        // Mark the chosen row, or the default item while nothing is chosen yet
        if (mChoosePosition == position || (mChoosePosition == -1 && !StringUtil.isEmpty(mDefaultItem) && mDefaultItem.equals(mData.get(position).getName()))) {
            holder.mIvConfirm.setVisibility(View.VISIBLE);
            // Binding changes state: for example, with default "X" at index 4 and no choice,
            // binding row 4 for the first time sets the choice to 4. getChoosePosition therefore
            // stays -1 until that row has been displayed.
            mChoosePosition = position;
        } else {
            holder.mIvConfirm.setVisibility(View.GONE);
        }
    }

    public List<CityEntity> getData() {
        return mData;
    }

    public void setData(List<CityEntity> data) {
        mData = data;
    }

    public int getChoosePosition() {
        return mChoosePosition;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvConfirm;
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
