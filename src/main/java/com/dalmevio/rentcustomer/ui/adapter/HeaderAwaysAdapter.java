/*
 * Shows a fixed row of shortcut entries in a RecyclerView, each an icon and a title read from two
 * parallel arrays at the same index. Each bind attaches a click handler to the icon, and that
 * handler uses NavigateManager to open a screen chosen by the item's position. The item count
 * comes from the titles, so the icon array must be at least as long.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class HeaderAwaysAdapter extends RecyclerView.Adapter {

    private Context context;
    private int[] iconResIds;
    private String[] titles;

    public HeaderAwaysAdapter(Context context, int[] iconResIds, String[] titles) {
        this.context = context;
        this.iconResIds = iconResIds;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params on the XML root are not applied.
        View view = View.inflate(context, R.layout.item_renthouse_aways, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.buyHouseImage.setImageResource(iconResIds[position]);
        viewHolder.buyHouseText.setText(titles[position]);
        // Only the image is clickable. The listener is replaced on every bind, so a recycled
        // holder acts for its new position.
        viewHolder.buyHouseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions 0 to 4 each open one screen, and any higher position does nothing.
                switch (position){
                    case 1:
                        NavigateManager.goToSubwaySelectActivity(context);
                        break;
                    case 2:
                        NavigateManager.MapView.gotoMapHouseActivity(context,186);
                        break;
                    case 3:
                        NavigateManager.gotoFlatActivity(context);
                        break;
                    case 4:
                        NavigateManager.gotoDelegateHouseActivity(context);
                        break;
                    case 0:
                        NavigateManager.gotoRentHouseListActivity(context);
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView buyHouseImage;
        TextView buyHouseText;
        LinearLayout chowRentCard;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
