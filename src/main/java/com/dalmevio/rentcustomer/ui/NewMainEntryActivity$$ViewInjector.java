/*
 * Binds the main entry screen's views into fields of a NewMainEntryActivity by resource id, and
 * later clears those fields. inject looks up each id in source through the ButterKnife finder and
 * casts the result to the field's type. reset sets every field that inject fills back to null. The
 * views must already exist in source when inject runs, or the lookups fail.
 */
package com.dalmevio.rentcustomer.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.CircleImageView;

public class NewMainEntryActivity$$ViewInjector {
  /**
   * The finder decides how an id is looked up in source. Each lookup is required: a missing id
   * stops binding with an error that carries the quoted description text. Fields are assigned one
   * at a time, so a failure halfway leaves the earlier fields set and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.NewMainEntryActivity target, Object source) {
    // One scratch variable is reused for every lookup; only the cast on the following line gives
    // each field its type.
    View view;
    view = finder.findRequiredView(source, R.id.home, "field 'mHome'");
    // The cast throws ClassCastException if the view with this id is not a CheckBox; the same
    // holds for each later cast and its type.
    target.homeCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.chat, "field 'mChat'");
    target.chatCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.me, "field 'mMe'");
    target.meImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
    target.navBar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_content, "field 'mFragmentContent'");
    target.fragmentContent = (FrameLayout) view;
    // This id must resolve to the support-library DrawerLayout, not some other drawer class.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    // The view must be the app's CircleImageView, so a plain ImageView with this id would fail the
    // cast.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
    target.profileImage = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate'");
    target.evaluateText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_share_app, "field 'mTvShareApp'");
    target.shareAppText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback'");
    target.feedbackText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_about, "field 'mTvAbout'");
    target.aboutText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_login_or_register, "field 'mTvLoginOrRegister'");
    target.loginOrRegisterText = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_drawer_right, "field 'mLlDrawerRight'");
    target.drawerRightLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_chat_unread, "field 'ivChatUnread'");
    target.chatUnreadImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_set, "field 'mTvSet'");
    target.setText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wish_list, "field 'tvWishList'");
    target.wishListText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_schedule, "field 'tvSchedule'");
    target.scheduleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_collection, "field 'tvMyCollection'");
    target.myCollectionText = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.loginLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_disturb, "field 'tvNoDisturb'");
    target.noDisturbText = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut'");
    target.loginOutLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_my_renting_order, "field 'mTvMyRentingOrder'");
    target.rentingOrderText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_entrust_house, "field 'mTvMyEntrustHouse'");
    target.entrustHouseText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_renting_house, "field 'mTvMyRentingHouse'");
    target.rentingHouseText = (TextView) view;
  }

  /**
   * Clears each field that inject assigned, in the same order, so the activity stops holding
   * references to its views. It only drops the references and does not touch the views themselves.
   * A field added to inject needs a matching line here, or its view stays referenced after reset.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.NewMainEntryActivity target) {
    target.homeCheckBox = null;
    target.chatCheckBox = null;
    target.meImage = null;
    target.navBar = null;
    target.fragmentContent = null;
    target.drawerLayout = null;
    target.profileImage = null;
    target.evaluateText = null;
    target.shareAppText = null;
    target.feedbackText = null;
    target.aboutText = null;
    target.loginOrRegisterText = null;
    target.drawerRightLayout = null;
    target.chatUnreadImage = null;
    target.setText = null;
    target.wishListText = null;
    target.scheduleText = null;
    target.myCollectionText = null;
    target.loginLayout = null;
    target.noDisturbText = null;
    target.loginOutLayout = null;
    target.rentingOrderText = null;
    target.entrustHouseText = null;
    // Last of the nulling steps, matching the final assignment in inject.
    target.rentingHouseText = null;
  }
}
