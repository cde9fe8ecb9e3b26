/*
 * Adds a section showing a grid of house goods, built by HouseGoodAdapter from one configuration
 * string, with the grid fixed at 140 dp tall.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.adapter.HouseGoodAdapter;
import com.dalmevio.rentcustomer.util.DisplayUtil;

public class DetailHouseGoodsView extends DetailViewInteface<String>{
    GridView goodsGrid;
    private HouseGoodAdapter adapter;
    private Context context;
    public DetailHouseGoodsView(Activity activity) {
        super(activity);
        context = activity;
    }

    @Override
    protected void fillContentView(String configs, LinearLayout layout) {
        View view = inflater.inflate(R.layout.detail_house_goods_view, null);
        // Injection must come before setAdapter, which uses the goodsGrid field it fills.
        ButterKnife.inject(this,view);
        // A new adapter is made on every fillContentView call, so each added view gets its own.
        adapter = new HouseGoodAdapter(context);
        adapter.setConfigs(configs);
        goodsGrid.setAdapter(adapter);
        // dip2px turns 140 dp into pixels for the screen density; these params replace whatever
        // size the layout gave the grid.
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 140));
        goodsGrid.setLayoutParams(parames);
        layout.addView(view);
    }
}
