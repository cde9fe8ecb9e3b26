/*
 * Renders filter selections as compact condition tiles in a list. getView recycles item_condition
 * rows through a ViewHolder and hands them to bindItem, which sets the icon and a shortened title
 * from getDisplayText. For PROPERTY_LIMIT and ROOM filters only, it hides the container and shows
 * a short content label from shortenRoomText instead. The holder remembers the content view's
 * inflated background so each bind can restore it after a no-limit row swapped it.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

public class PickConditionAdapter<T extends IFilterEntitySelections> extends
        BaseListAdapter<T> {

    public PickConditionAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_condition, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(position, holder);
        return convertView;
    }

    private void bindItem(int position, ViewHolder holder) {

        // A zero or negative id counts as no icon, so the background is set only for positive
        // resource ids.
        int iconRes = getItem(position).getIcon();
        if (iconRes > 0) {
            holder.iconView.setBackgroundResource(iconRes);
        }

        holder.titleText.setText(getDisplayText(getItem(position)));

        EFilterType filterType = getItem(position).getFilterType();
        // Restoring the saved background first undoes the selector_condition_no_limit swap that a
        // recycled no-limit row may have made.
        holder.contentText.setBackgroundDrawable(holder.contentBackground);
        if (filterType == EFilterType.PROPERTY_LIMIT
                || filterType == EFilterType.ROOM) {
            holder.container.setVisibility(View.GONE);
            String contentText = getItem(position).getFilterTitle();
            holder.contentText.setText(shortenRoomText(contentText));
            // The 不限 check uses the full title, not the shortened one. It then clears the text so
            // only the selector background shows.
            if ("不限".equals(contentText)) {
                holder.contentText
                        .setBackgroundResource(R.drawable.selector_condition_no_limit);
                holder.contentText.setText("");
            }
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only one branch applies. For example, 3室以上 becomes 3+, 2厅以上 becomes 2+, and 2室 becomes 2. A
     * null content throws NullPointerException at the first contains call.
     */
    private String shortenRoomText(String content) {
        if (content.contains("室以上")) {
            content = content.replace("室以上", "+");
        } else if (content.contains("厅以上")) {
            content = content.replace("厅以上", "+");
        } else {
            content = content.replace("室", "");
            content = content.replace("厅", "");
        }
        return content;
    }

    /**
     * Strips the area units and turns range words into signs: 50m²以下 becomes <50 and 100平米以上
     * becomes >100. The 以下 test runs before the 以上 test, and 不限 yields an empty string.
     */
    private String getDisplayText(T entity) {
        String text = entity.getFilterTitle();
        if ("不限".equals(text)) {
            text = "";
        } else {
            text = text.replace("m\u00b2", "").replace("平米", "");
            if (text.contains("以下")) {
                text = "<" + text.replace("以下", "");
            } else if (text.contains("以上")) {
                text = ">" + text.replace("以上", "");
            }
        }
        return text;
    }


    static class ViewHolder {
        @InjectView(R.id.text_title)
        TextView titleText;
        @InjectView(R.id.text_content)
        TextView contentText;
        @InjectView(R.id.container_content)
        LinearLayout container;
        @InjectView(R.id.img_icon)
        ImageView iconView;
        /**
         * The content view's background as inflated, captured in the constructor before any bind
         * changes it.
         */
        Drawable contentBackground;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            contentBackground = contentText.getBackground();
        }
    }
}
