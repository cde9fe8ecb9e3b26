/*
 * Shows an expandable list of titled content, where each key of the ordered map is a group and its
 * mapped list holds that group's children. The constructor copies the keys into an array in map
 * order, so group positions follow insertion order, while child lookups go back to the map by
 * group key. A group row shows a right arrow when it has children, a down arrow with its content
 * blanked when expanded, and no arrow otherwise. Child rows reuse the same layout on a light grey
 * background.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.views.ContentWithTitle;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * deal with group and child separately
 */
public class CrExpendListViewAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ContentWithTitle[] groups;
    private LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> childrenByGroup;

    public CrExpendListViewAdapter(Context cxt, LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> children) {
        inflater = LayoutInflater.from(cxt);
        // The array is sized from the key set, so toArray fills it in place. Keys added to the map
        // later are not in groups, while child lists are still read from the same map.
        groups = new ContentWithTitle[children.keySet().size()];
        children.keySet().toArray(groups);
        this.childrenByGroup = children;
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Every group key must map to a non-null list or this throws; an empty list gives zero
        // children.
        return childrenByGroup.get(groups[groupPosition]).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groups[groupPosition]).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups because only the child
        // position is used.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so this method needs
        // no holder.
        convertView = inflater.inflate(R.layout.calculator_result_group, null);
        TextView groupTitle = (TextView) convertView.findViewById(R.id.group_title);
        TextView groupContent = (TextView) convertView.findViewById(R.id.group_content);
        ContentWithTitle group = (ContentWithTitle) getGroup(groupPosition);
        if (childrenByGroup.get(group).isEmpty()) {
            // A group with no children is made clickable and shows its content text without an
            // arrow.
            convertView.setClickable(true);
            groupContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            groupContent.setText(group.getContent());
        } else {
            convertView.setClickable(false);
            groupContent.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    inflater.getContext().getResources().getDrawable(R.drawable.calcutor_arrow_right), null);
            groupContent.setText(group.getContent());
        }
        // Expansion overrides the branch above: the arrow turns downward and the content text is
        // blanked.
        if (isExpanded) {
            groupContent.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    inflater.getContext().getResources().getDrawable(R.drawable.calcutor_arrow_down), null);
            groupContent.setText("");
        }
        groupTitle.setText(group.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = inflater.inflate(R.layout.calculator_result_group, null);
            viewHold.titleText = (TextView) convertView.findViewById(R.id.group_title);
            viewHold.contentText = (TextView) convertView.findViewById(R.id.group_content);
            // The grey background sets children apart from groups, which use the same layout.
            convertView.setBackgroundColor(Color.rgb(239, 239, 239));
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        ContentWithTitle child = (ContentWithTitle) getChild(groupPosition, childPosition);
        viewHold.titleText.setText(child.getTitle());
        viewHold.contentText.setText(child.getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private static final class ViewHold {
        TextView titleText;
        TextView contentText;
    }
}
