/*
 * Lists notification recommendations as clickable title rows inside a container. The constructor
 * inflates the base layout and binds the container. initData then rebuilds every row from the
 * given list. Tapping a row's title opens the rent house detail screen for that entity's house
 * uid.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.NotificationRecommendEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import java.util.ArrayList;

public class MultiNotificationItemView extends RelativeLayout {

    /**
     * Bound by ButterKnife.inject during construction, and initData relies on it.
     */
    LinearLayout container;
    private View itemView;
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<NotificationRecommendEntity> items;
    /**
     * Holds only the most recently created row.
     */
    private View entryView;

    public MultiNotificationItemView(Context context) {
        this(context, null);
    }

    public MultiNotificationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiNotificationItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflateLayout();
    }

    private void inflateLayout() {
        itemView = inflater.inflate(R.layout.widget_multi_notification_item, this);
        ButterKnife.inject(this, itemView);
    }

    public void initData(ArrayList<NotificationRecommendEntity> items) {
        this.items = items;
        // Earlier rows are cleared first, so null or empty input leaves the container empty.
        container.removeAllViews();
        if (items != null && !items.isEmpty()) {
            addItemViews(0, items.size());
        }
    }

    /**
     * Inserts row i at index i into the just-emptied container, which works only when the range
     * starts at 0, as it does when initData calls it.
     */
    private void addItemViews(int fisrt, int last) {
        container.removeAllViews();
        for (int i = fisrt; i < last; i++) {
            container.addView(createItemView(items.get(i)), i);
        }
    }

    private View createItemView(final NotificationRecommendEntity entity) {
        // Inflated without a parent, so the row root's layout_ attributes are ignored and addView
        // supplies default layout params.
        entryView = inflater.inflate(R.layout.widget_multi_notification_content, null);
        ViewHolder viewHodler = new ViewHolder(entryView);
        viewHodler.titleView.setText(entity.getTitle());
        // Each row captures its own entity, so each click navigates with that row's house uid.
        viewHodler.titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateManager.gotoRentHouseDetailActivity(context, entity.getHouse_uid());
            }
        });
        return entryView;
    }


    /**
     * Binds the title TextView of one row when it is constructed.
     */
    static class ViewHolder {

        TextView titleView;

        ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
