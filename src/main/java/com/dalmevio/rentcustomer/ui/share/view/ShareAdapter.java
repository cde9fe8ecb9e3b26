/*
 * Turns a list of share targets into grid cells, each a TextView showing a title with an icon
 * above it. getView and onActivityResult cast every item to ShareControlEntity, so a list of any
 * other type fails with a ClassCastException. The optional IShareDetail is kept so
 * BottomGirdActionView's item callback can pass it along. onActivityResult hands a returned result
 * to every item in turn.
 */
package com.dalmevio.rentcustomer.ui.share.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.ShareControlEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

import java.util.List;

public class ShareAdapter<E> extends BaseAdapter {

    private List<E> items;
    private Activity activity;
    private IShareDetail shareInfo;
    private LayoutInflater inflater;

    public ShareAdapter(Activity activity, List<E> items) {
        this.items = items;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public ShareAdapter(Activity activity, List<E> items, IShareDetail shareInfo) {
        this(activity, items);
        this.shareInfo = shareInfo;
    }

    /**
     * Replaces the list reference and redraws; the previous list is not kept.
     */
    public void update(List<E> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public IShareDetail getShareInfo() {
        return shareInfo;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The size is read once before the loop, so the list must not change while results are
        // being forwarded.
        for (int i = 0, size = items.size(); i < size; i++) {
            ShareControlEntity controlEntity = (ShareControlEntity) getItem(i);
            controlEntity.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever update reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call; convertView is never reused.
        TextView itemView = (TextView) inflater.inflate(R.layout.share_item, null);
        ShareControlEntity entity = (ShareControlEntity) getItem(position);
        String resTitle = activity.getString(entity.getResTitle());
        int icResId = entity.getResIcon();
        // getResTitle and getResIcon return resource ids, which are resolved against the
        // activity's strings and drawables.
        Drawable icon = activity.getResources().getDrawable(icResId);

        itemView.setText(resTitle);
        itemView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        return itemView;
    }

}
