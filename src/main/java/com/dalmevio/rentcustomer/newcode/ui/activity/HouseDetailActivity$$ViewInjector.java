/*
 * Connects HouseDetailActivity's layout to its fields. inject looks up each required view through
 * the ButterKnife finder and casts it to the field's type. It also attaches click listeners that
 * forward the call button, back arrow, favorite icon and share icon to callAgent, back,
 * toggleFavorite and showShareView. reset nulls the same seven fields. The activity's setup code
 * sets images and listeners on these fields, so they are null until inject has run.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.ui.view.MainScrollview;

public class HouseDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HouseDetailActivity target, Object source) {
        target.llContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        // The title bar background is kept as a plain View because the activity only sets its
        // background and alpha.
        target.mBgViewBar = finder.findRequiredView(source, R.id.bg_view_bar, "field 'mBgViewBar'");
        // The field is stored first and its listener is then attached through that field, so the
        // call button is both reachable and clickable once this lookup succeeds.
        target.mRlCallButton = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_button, "field 'mRlCallButton' and method 'callAgent'");
        target.mRlCallButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.callAgent();
                    }
                });
        target.mIvBack = (ImageView) finder.findRequiredView(source, R.id.back, "field 'mIvBack' and method 'back'");
        target.mIvBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.back();
                    }
                });
        target.mIvFavorite = (ImageView) finder.findRequiredView(source, R.id.favorite, "field 'mIvFavorite' and method 'toggleFavorite'");
        target.mIvFavorite.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.toggleFavorite();
                    }
                });
        target.mIvShare = (ImageView) finder.findRequiredView(source, R.id.share, "field 'mIvShare' and method 'showShareView'");
        target.mIvShare.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.showShareView();
                    }
                });
        // The scroll view gets no listener here; the activity installs its scroll-progress
        // listener itself in initAlphaAnimation.
        target.mSvAlpha = (MainScrollview) finder.findRequiredView(source, R.id.sv_alpha, "field 'mSvAlpha'");
    }

    /**
     * Clears every reference set by inject. The click listeners already placed on the views are
     * not removed here.
     */
    public static void reset(HouseDetailActivity target) {
        target.llContainer = null;
        target.mBgViewBar = null;
        target.mRlCallButton = null;
        target.mIvBack = null;
        target.mIvFavorite = null;
        target.mIvShare = null;
        target.mSvAlpha = null;
    }
}
