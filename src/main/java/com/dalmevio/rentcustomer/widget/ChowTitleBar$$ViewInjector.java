/*
 * Binds the title bar's five text views from a source through a ButterKnife finder. It routes
 * clicks on the left, right and second right views to the bar's matching handlers, and reset
 * clears those references.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ChowTitleBar$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChowTitleBar target, Object source) {
        View view;
        // The description string names the field and handler in the error reported when the view
        // is missing from the source.
        view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClickLeft'");
        target.leftView = (TextView) view;
        // target is final so this anonymous listener can capture it.
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                        android.view.View v) {
                    target.onClickLeft();
                }
            });
        target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.descriptionView = (TextView) finder.findRequiredView(source, R.id.tv_title_description, "field 'mTvTitleDes'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClickRight'");
        target.rightView = (TextView) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                        android.view.View v) {
                    target.onClickRight();
                }
            });
        view = finder.findRequiredView(source, R.id.tv_right_second, "field 'mTvRightSecond' and method 'onClickSecondRight'");
        target.rightSecondView = (TextView) view;
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                        android.view.View v) {
                    target.onClickSecondRight();
                }
            });
    }

    /**
     * Sets the view fields back to null; the click listeners attached in inject stay on the views.
     */
    public static void reset(ChowTitleBar target) {
        target.leftView = null;
        target.titleView = null;
        target.descriptionView = null;
        target.rightView = null;
        target.rightSecondView = null;
    }
}
