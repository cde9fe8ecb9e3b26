/*
 * Shows community search results as one name per row, using item_search. setData supplies the list
 * without any notify call, and getData returns that same list reference.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.model.SearchCommunityEntity;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {
    private List<SearchCommunityEntity> mData;
    private Context mContext;

    public SearchListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_search, null);
        return new ViewHolder(view);
    }

    public void setData(List<SearchCommunityEntity> data) {
        mData = data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row shows only the name of the entry at that position. A null list yields zero
        // rows, so this is not reached without data.
        holder.mTvName.setText(mData.get(position).getName());
    }

    public List<SearchCommunityEntity> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
