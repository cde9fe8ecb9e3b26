/*
 * Shared row view for the house lists. getView inflates item_house_brief only when no recycled row
 * is offered, and caches its four views in a ViewHolder stored as the row's tag. It then hands the
 * holder and the item at that position to the subclass's bind.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

/**
 * Rows of item_house_brief (title, info, price and a photo strip): subclasses fill one row.
 */
public abstract class HouseBriefAdapter<E> extends BaseListAdapter<E> {

    public HouseBriefAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_brief, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps whatever text, visibility and children an earlier bind left, so
            // bind must reset anything it changes.
            holder = (ViewHolder) convertView.getTag();
        }
        bind(holder, getItem(position));
        return convertView;
    }

    protected abstract void bind(ViewHolder holder, E entity);

    static class ViewHolder {
        TextView titleText;
        TextView infoText;
        TextView priceText;
        LinearLayout photoContainer;

        /**
         * Looked up once per inflated row; findViewById returns null for an id the layout lacks,
         * which would leave that field null.
         */
        ViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_house_title);
            infoText = (TextView) view.findViewById(R.id.tv_house_info);
            priceText = (TextView) view.findViewById(R.id.tv_house_price);
            photoContainer = (LinearLayout) view.findViewById(R.id.ll_house_photos);
        }
    }
}
