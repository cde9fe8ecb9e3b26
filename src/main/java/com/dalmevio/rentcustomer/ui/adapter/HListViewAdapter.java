/*
 * Shows HListViewEntity titles and highlights each one whose selected flag is set. The selection
 * lives in the entities' own flags: setSelection writes them and getSelection reads them back.
 * Both methods use the entity list given to the two-argument constructor, which is the same list
 * the base class holds.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HListViewEntity;

import java.util.ArrayList;

public class HListViewAdapter extends BaseListAdapter {
    public HListViewAdapter(Context context) {
        super(context);
    }

    private ArrayList<HListViewEntity> entities;

    public HListViewAdapter(Context context, ArrayList<HListViewEntity> entities) {
        super(context, entities);
        this.entities = entities;
    }

    /**
     * Marks only the given position as selected; any out-of-range position, such as -1 or count,
     * clears every flag. No refresh is sent, so callers must call notifyDataSetChanged to redraw.
     */
    public void setSelection(int position) {
        int count = entities.size();
        for (int i = 0; i < count; i++) {
            if (position < 0 || position >= count) {
                entities.get(i).setIsSelected(false);
            } else {
                entities.get(i).setIsSelected(i == position);
            }
        }
    }

    /**
     * Returns the first flagged index, or -1 when none is set; with flags set at 1 and 3, for
     * example, it returns 1.
     */
    public int getSelection() {
        int count = entities.size();
        for (int i = 0; i < count; i++) {
            if (entities.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_hlistview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HListViewEntity hEntity = (HListViewEntity) getItem(position);
        viewHolder.titleText.setText(hEntity.getTitle());
        // Both text colour and background are set in each branch, so a recycled row never keeps
        // the other state's look.
        if (hEntity.isSelected()) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.font_white));
            viewHolder.titleText.setBackgroundResource(R.drawable.bk_round_red_press);
        } else {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.font_black_3));
            viewHolder.titleText.setBackgroundResource(R.drawable.default_img_null);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_h_list_view)
        TextView titleText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
