/*
 * Binds each field of NotificationAdapter.ViewHolder to its view in a notification row, and clears
 * those fields again. inject looks up one id per field through the ButterKnife Finder, casts the
 * result to the field's declared type and assigns it. reset sets the same fields back to null. The
 * ViewHolder constructor reaches inject through ButterKnife.inject(this, view), so the row must
 * already be inflated from a layout that holds every listed id before a holder is built.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.MultiNotificationItemView;

/**
 * Sits in the adapter package because it writes the holder's package-private fields directly;
 * renaming a holder field or a layout id means editing the matching line here as well.
 */
public class NotificationAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted field description
   * goes into the exception message, so a layout missing any of these views never yields a
   * half-filled holder. The cast is not checked against the layout: a view of another class under
   * the same id fails with ClassCastException here rather than later during binding.
   */
  public static void inject(ButterKnife.Finder finder, final NotificationAdapter.ViewHolder target, Object source) {
    target.mTvLookHouseTitle = (TextView) finder.findRequiredView(source, R.id.tv_look_house_title, "field 'mTvLookHouseTitle'");
    target.mTvLookHouseDate = (TextView) finder.findRequiredView(source, R.id.tv_look_house_date, "field 'mTvLookHouseDate'");
    target.mTvLookHouseOrderHouseCount = (TextView) finder.findRequiredView(source, R.id.tv_look_house_order_house_count, "field 'mTvLookHouseOrderHouseCount'");
    target.mTvLookHouseOrderHouseDate = (TextView) finder.findRequiredView(source, R.id.tv_look_house_order_house_date, "field 'mTvLookHouseOrderHouseDate'");
    target.mTvLookHouseEvaluate = (TextView) finder.findRequiredView(source, R.id.tv_look_house_evaluate, "field 'mTvLookHouseEvaluate'");
    target.mTvLookHouseVisitList = (TextView) finder.findRequiredView(source, R.id.tv_look_house_visit_list, "field 'mTvLookHouseVisitList'");
    target.mTvLookHouseLookPlan = (TextView) finder.findRequiredView(source, R.id.tv_look_house_look_plan, "field 'mTvLookHouseLookPlan'");
    // The adapter switches sections only through the outer LinearLayout of each group
    // (mLlLookHouse, mLlRecommendHouse, mLlExplore, mLlOrderHouseContainer, mLlSignContainer); the
    // inner content layouts are bound but not touched by the adapter.
    target.mLlLookHouseContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_look_house_content, "field 'mLlLookHouseContent'");
    target.mLlLookHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_look_house, "field 'mLlLookHouse'");
    // Bound as a TextView because the adapter sets a spanned title on it and uses it as the click
    // target for type 5 notifications.
    target.mLlRecommendHouseTitle = (TextView) finder.findRequiredView(source, R.id.ll_recommend_house_title, "field 'mLlRecommendHouseTitle'");
    // This custom widget receives the recommended house list through initData.
    target.mLlRecommendMultiView = (MultiNotificationItemView) finder.findRequiredView(source, R.id.ll_recommend_multi_view, "field 'mLlRecommendMultiView'");
    target.mTvRecommendHouseDate = (TextView) finder.findRequiredView(source, R.id.tv_recommend_house_date, "field 'mTvRecommendHouseDate'");
    target.mLlRecommendHouseContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommend_house_content, "field 'mLlRecommendHouseContent'");
    target.mLlRecommendHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_recommend_house, "field 'mLlRecommendHouse'");
    target.mTvExploreTitle = (TextView) finder.findRequiredView(source, R.id.tv_explore_title, "field 'mTVlExploreTitle'");
    target.mTvExploreDate = (TextView) finder.findRequiredView(source, R.id.tv_explore_date, "field 'mTvExploreDate'");
    target.mTvExploreContent = (TextView) finder.findRequiredView(source, R.id.tv_explore_content, "field 'mTvExploreContent'");
    target.mTvExploreCurrentDate = (TextView) finder.findRequiredView(source, R.id.tv_explore_current_date, "field 'mTvExploreCurrentDate'");
    target.mTvExploreEvaluate = (TextView) finder.findRequiredView(source, R.id.tv_explore_evaluate, "field 'mTvExploreEvaluate'");
    target.mLlExploreContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_explore_content, "field 'mLlExploreContent'");
    target.mLlExplore = (LinearLayout) finder.findRequiredView(source, R.id.ll_explore, "field 'mLlExplore'");
    target.mTvOrderHouseTitle = (TextView) finder.findRequiredView(source, R.id.tv_order_house_title, "field 'mTvOrderHouseTitle'");
    target.mTvOrderHouseContent = (TextView) finder.findRequiredView(source, R.id.tv_order_house_content, "field 'mTvOrderHouseContent'");
    target.mTvOrderHouseAddress = (TextView) finder.findRequiredView(source, R.id.tv_order_house_address, "field 'mTvOrderHouseAddress'");
    target.mTvOrderHouseTime = (TextView) finder.findRequiredView(source, R.id.tv_order_house_time, "field 'mTvOrderHouseTime'");
    target.mTvOrderHouseDetail = (TextView) finder.findRequiredView(source, R.id.tv_order_house_detail, "field 'mTvOrderHouseDetail'");
    target.mLlOrderHouseContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_house_content, "field 'mLlOrderHouseContent'");
    target.mLlOrderHouseContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_house_container, "field 'mLlOrderHouseContainer'");
    target.mTvSignTitle = (TextView) finder.findRequiredView(source, R.id.tv_sign_title, "field 'mTvSignTitle'");
    target.mTvSignTwoHoursTime = (TextView) finder.findRequiredView(source, R.id.tv_sign_two_hours_time, "field 'mTvSignTwoHoursTime'");
    target.mTvSignContent = (TextView) finder.findRequiredView(source, R.id.tv_sign_content, "field 'mTvSignContent'");
    target.mTvSignTime = (TextView) finder.findRequiredView(source, R.id.tv_sign_time, "field 'mTvSignTime'");
    target.mTvSignLookPlan = (TextView) finder.findRequiredView(source, R.id.tv_sign_look_plan, "field 'mTvSignLookPlan'");
    target.mLlSignContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_sign_content, "field 'mLlSignContent'");
    target.mLlSignContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_sign_container, "field 'mLlSignContainer'");
  }

  /**
   * Reached through ButterKnife.reset(holder); it nulls the same fields inject filled, in the same
   * order, so the holder stops referencing the row's views. Binding this holder again afterwards
   * would dereference null fields until inject runs anew.
   */
  public static void reset(NotificationAdapter.ViewHolder target) {
    target.mTvLookHouseTitle = null;
    target.mTvLookHouseDate = null;
    target.mTvLookHouseOrderHouseCount = null;
    target.mTvLookHouseOrderHouseDate = null;
    target.mTvLookHouseEvaluate = null;
    target.mTvLookHouseVisitList = null;
    target.mTvLookHouseLookPlan = null;
    target.mLlLookHouseContent = null;
    target.mLlLookHouse = null;
    target.mLlRecommendHouseTitle = null;
    target.mLlRecommendMultiView = null;
    target.mTvRecommendHouseDate = null;
    target.mLlRecommendHouseContent = null;
    target.mLlRecommendHouse = null;
    target.mTvExploreTitle = null;
    target.mTvExploreDate = null;
    target.mTvExploreContent = null;
    target.mTvExploreCurrentDate = null;
    target.mTvExploreEvaluate = null;
    target.mLlExploreContent = null;
    target.mLlExplore = null;
    target.mTvOrderHouseTitle = null;
    target.mTvOrderHouseContent = null;
    target.mTvOrderHouseAddress = null;
    target.mTvOrderHouseTime = null;
    target.mTvOrderHouseDetail = null;
    target.mLlOrderHouseContent = null;
    target.mLlOrderHouseContainer = null;
    target.mTvSignTitle = null;
    target.mTvSignTwoHoursTime = null;
    target.mTvSignContent = null;
    target.mTvSignTime = null;
    target.mTvSignLookPlan = null;
    target.mLlSignContent = null;
    target.mLlSignContainer = null;
  }
}
