/*
 * Shows GroupItemEntity rows with an icon and a name, and marks as selected every row whose name
 * equals typeString. Because the raw BaseListAdapter type is used, items come back as Object and
 * are cast in getView; the constructor shares the caller's list.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.GroupItemEntity;

import java.util.ArrayList;

public class GroupAdapter extends BaseListAdapter {
    private String typeString ;

    public GroupAdapter(Context context, ArrayList<GroupItemEntity> entities,String typeString) {
        super(context, entities);
        this.typeString = typeString;
    }

    /**
     * Does not refresh, so notifyDataSetChanged is needed before the new highlight shows.
     */
    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null != convertView ) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflates against the parent without attaching, so the row's layout params are
            // resolved for the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GroupItemEntity entity = (GroupItemEntity) getItem(position);
        // Comparing from typeString means it must be non-null; an entity with a null name simply
        // does not match.
        if (typeString.equals(entity.getName())) {
            // The selected state is set or cleared on every bind, so recycled rows drop their
            // previous item's state.
            holder.nameText.setSelected(true);
            holder.iconView.setSelected(true);
        } else {
            holder.nameText.setSelected(false);
            holder.iconView.setSelected(false);
        }
        holder.nameText.setText(entity.getName());
        holder.iconView.setImageResource(entity.getResDrawable());
        return convertView;

    }

    static class ViewHolder {
        @InjectView(R.id.icon)
        ImageView iconView;
        @InjectView(R.id.info_title)
        TextView nameText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
