/*
 * Shows a single-choice list over a String array, with a confirm icon on the chosen row.
 * mChoosePosition holds the chosen index, or -1 for none. While nothing is chosen, binding the row
 * equal to the default item marks it and stores its index. The setters only store values, so
 * callers notify the adapter afterwards.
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
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

public class SimpleArrayAdapter extends RecyclerView.Adapter<SimpleArrayAdapter.ViewHolder> {
    /**
     * -1 is the "no choice" value that lets the default item be matched.
     */
    private int mChoosePosition = -1;
    private String[] mData;
    private Context mContext;
    private String mDefaultItem;

    public SimpleArrayAdapter(Context context) {
        mContext = context;
    }

    public void setData(String[] data) {
        mData = data;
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
        holder.mTvName.setText(mData[position]);
        // Mark the chosen row, or the default item while nothing is chosen yet
        if (mChoosePosition == position || (mChoosePosition == -1 && !StringUtil.isEmpty(mDefaultItem) && mDefaultItem.equals(mData[position]))) {
            holder.mIvConfirm.setVisibility(View.VISIBLE);
            // Example: with data {"A","B","C"}, default "B" and no choice, binding row 1 marks it
            // and sets the choice to 1. Later binds of rows 0 and 2 hide their icons.
            mChoosePosition = position;
        } else {
            holder.mIvConfirm.setVisibility(View.GONE);
        }
    }

    public int getChoosePosition() {
        return mChoosePosition;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.length;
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
