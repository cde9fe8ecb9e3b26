/*
 * Connects the main screen's layout to the activity. `inject` looks up each view by resource id in
 * `source`, casts it into a package-private field of `NewMainActivity`, and gives ten of those
 * views click listeners that call back into the activity. `reset` clears the same 25 fields, so it
 * pairs with `inject` and should run only after it. Any view added to the activity and the layout
 * needs a matching lookup here and a matching null assignment in `reset`, or that field stays null
 * or keeps a stale view.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class NewMainActivity$$ViewInjector {
  /**
   * `target` is final because each anonymous listener below captures it. The cast on each lookup
   * fails at runtime if the layout's widget type differs from the field's declared type.
   * `findRequiredView` uses the quoted description to name the field and method in its error when
   * the id is not found in `source`.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.NewMainActivity target, Object source) {
    // One local is reused for every lookup; each listener is set right after its own lookup,
    // before `view` is reassigned to the next one.
    View view;
    view = finder.findRequiredView(source, R.id.iv_agent_head, "field 'ivAgentHead' and method 'showLeft'");
    target.agentHeadImage = (android.widget.ImageView) view;
    // The listener ignores the clicked view `v` and only forwards to `showLeft`, which opens the
    // left drawer.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.showLeft();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'gotoSrearchList'");
    target.searchImage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.gotoSrearchList();
        }
      });
    // Views without a listener, such as this one, are only stored; the activity changes their text
    // or visibility itself.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.cityText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.container = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'clickProfileImage'");
    // Cast to the app's own circular image widget rather than a plain `ImageView`; the activity
    // loads the avatar into this view.
    target.profileImage = (com.dalmevio.rentcustomer.widget.CircleImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.clickProfileImage();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wish_list, "field 'tvWishList'");
    target.wishListText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_schedule, "field 'tvSchedule' and method 'gotoScheduleLookHouse'");
    target.scheduleText = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.gotoScheduleLookHouse();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_collection, "field 'tvMyCollection' and method 'gotoCollectHouseList'");
    target.myCollectionText = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.gotoCollectHouseList();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_entrust_house, "field 'tvMyEntrustHouse'");
    target.myEntrustHouseText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_renting_order, "field 'tvMyRentingOrder'");
    target.myRentingOrderText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_renting_house, "field 'tvMyRentingHouse'");
    target.myRentingHouseText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'gotoSetting'");
    target.settingText = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.gotoSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.loginLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_disturb, "field 'tvNoDisturb'");
    target.noDisturbText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'gotoEvaluateApp'");
    target.evaluateText = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.gotoEvaluateApp();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_share_app, "field 'tvShareApp' and method 'showShareApp'");
    target.shareAppText = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.showShareApp();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.feedbackText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'gotoAboutApp'");
    target.aboutText = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.gotoAboutApp();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut'");
    target.loginOutLayout = (android.widget.LinearLayout) view;
    // This text view triggers `gotoLoginActivity`, and the activity makes it visible only while
    // logged out.
    view = finder.findRequiredView(source, R.id.tv_login_or_register, "field 'tvLoginOrRegister' and method 'gotoLoginActivity'");
    target.loginOrRegisterText = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.gotoLoginActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_drawer_left, "field 'llDrawerLeft'");
    target.drawerLeftLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    // The activity opens and closes drawers through this field, so a missing or wrongly typed
    // drawer view breaks every navigation handler.
    target.drawerLayout = (android.support.v4.widget.DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.agentNameText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_agent_info, "field 'llAgentInfo'");
    target.agentInfoLayout = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls all 25 fields so the activity no longer holds the views. The listeners set in `inject`
   * stay attached to the views and still hold the target.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.NewMainActivity target) {
    target.agentHeadImage = null;
    target.searchImage = null;
    target.cityText = null;
    target.container = null;
    target.profileImage = null;
    target.wishListText = null;
    target.scheduleText = null;
    target.myCollectionText = null;
    target.myEntrustHouseText = null;
    target.myRentingOrderText = null;
    target.myRentingHouseText = null;
    target.settingText = null;
    target.loginLayout = null;
    target.noDisturbText = null;
    target.evaluateText = null;
    target.shareAppText = null;
    target.feedbackText = null;
    target.aboutText = null;
    target.loginOutLayout = null;
    target.loginOrRegisterText = null;
    target.drawerLeftLayout = null;
    target.drawerLayout = null;
    target.titleBar = null;
    target.agentNameText = null;
    target.agentInfoLayout = null;
  }
}
