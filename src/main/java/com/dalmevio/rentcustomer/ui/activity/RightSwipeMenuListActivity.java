/*
 * Base for swipe-menu list screens that use wish_list_layout. It adds a custom toolbar and
 * switches between the list content and an empty view. initNoDateView finds the content, add-wish
 * and empty-view layouts and sets the empty message from the subclass's getNoDateText. The
 * data-state callbacks then toggle those layouts: an empty result shows only the empty view, while
 * adequate or inadequate data shows the content again.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseSwipeMenuListActivity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

public abstract class RightSwipeMenuListActivity<T extends BaseControl, E, T2 extends BaseListAdapter> extends BaseSwipeMenuListActivity<T, E, T2> {
    LinearLayout contentLayout;
    RelativeLayout addWishLayout;

    @Override
    public int getPullLayout() {
        return R.layout.wish_list_layout;
    }

    @Override
    protected void initNoDateView() {
        // setTitleBarParent and the data callbacks use the fields assigned here, so they hit a
        // null field if called before this method runs.
        findViewById(R.id.stub_nodate_1).setVisibility(View.VISIBLE);
        contentLayout = (LinearLayout) findViewById(R.id.contents);
        addWishLayout = (RelativeLayout) findViewById(R.id.add_wish_layout);
        noDateLayout = (RelativeLayout) findViewById(R.id.no_date);
        TextView textView = (TextView) noDateLayout.findViewById(R.id.tv_no_date);
        // getNoDateText returns a string resource id, so setText(int) resolves the text from
        // resources.
        textView.setText(getNoDateText());
    }

    /**
     * 设置 toolbar
     *
     * @param title      标题
     * @param backgroundcolor   背景资源
     * @param showButton 是否显示提交按钮
     */
    protected void setupToolbar(String title, int backgroundcolor, boolean showButton) {
        ImageView back = (ImageView) findViewById(R.id.iv_bar_back);
        TextView titleText = (TextView) findViewById(R.id.tv_bar_title);
        RelativeLayout toolbar = (RelativeLayout) findViewById(R.id.layout_toolbar);
        TextView commit = (TextView) findViewById(R.id.btn_commit);
        commit.setVisibility(showButton ? View.VISIBLE : View.GONE);
        // backgroundcolor is used as a resource id through setBackgroundResource, for example
        // R.color.white, not as a raw color value.
        toolbar.setBackgroundResource(backgroundcolor);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow simply finishes the activity.
                finish();
            }
        });
        titleText.setText(title);
    }

    /**
     * 显示无数据视图，隐藏内容
     */
    protected void setTitleBarParent() {
        // Shows only the empty view. addWishLayout is hidden here, and none of the callbacks below
        // makes it visible again.
        noDateLayout.setVisibility(View.VISIBLE);
        addWishLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void getDataEmpty() {
        super.getDataEmpty();
        setTitleBarParent();
    }

    @Override
    public void getDataAdequate() {
        super.getDataAdequate();
        // Only contentLayout is made visible here; hiding the empty view, if that happens, is left
        // to the base implementation.
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
        contentLayout.setVisibility(View.VISIBLE);
    }
}
