/*
 * Lists the apps offered for sharing as text rows, with each app's icon drawn above its label. The
 * list is held by reference; update swaps in another list and refreshes, and count, item and id
 * come straight from the list by position.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppInfoEntity;

import java.util.List;

/**
 * 评分时的分享列表
 */
public class EvaluateAdapter extends BaseAdapter {

    private Activity mactivity;
    private List<AppInfoEntity> appInfos;
    private LayoutInflater inflater;

    public EvaluateAdapter(Activity activity, List<AppInfoEntity> appInfos) {
        this.appInfos = appInfos;
        this.mactivity = activity;
        inflater = LayoutInflater.from(mactivity);
    }

    public void update(List<AppInfoEntity> appInfos) {
        this.appInfos = appInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor or to update makes this throw.
        return appInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return appInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView. The inflated root is cast to
        // TextView, so share_item must have a TextView as its root.
        TextView textView = (TextView) inflater.inflate(R.layout.share_item, null);
        AppInfoEntity appInfoEntity = (AppInfoEntity) getItem(position);
        textView.setText(appInfoEntity.getAppLabel());
        textView.setCompoundDrawablesWithIntrinsicBounds(
                null, appInfoEntity.getAppIcon(), null, null);
        return textView;
    }
}
