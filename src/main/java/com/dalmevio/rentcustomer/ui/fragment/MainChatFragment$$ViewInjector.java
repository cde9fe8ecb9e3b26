/*
 * Binds the five view fields of a MainChatFragment from a source through ButterKnife's Finder and
 * routes clicks on the notification layout to onNotificationOperation; reset sets those fields
 * back to null. findRequiredView fails with the given description when an id is missing, and each
 * cast fails if the view has another type.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuListView;

/**
 * Finds views for a target view.
 */

public class MainChatFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MainChatFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smlv_conversation, "field 'smlvConversation'");
    target.listView = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.iv_loading_data, "field 'ivLoadingData'");
    target.loadingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.noDataText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.noDataLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_notification, "field 'mRlNotification' and method 'onNotificationOperation'");
    target.notificationLayout = (RelativeLayout) view;
    // The listener calls back into the target captured here, so it stays tied to this fragment
    // instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onNotificationOperation();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  public static void reset(MainChatFragment target) {
    target.listView = null;
    target.loadingImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
    target.notificationLayout = null;
  }
}
