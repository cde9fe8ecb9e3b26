/*
 * Binds MoreDropFilterView after the shared title bar: the action button, whose clicks call
 * onClickFilterAction, the scroll view, its linear container and a ViewStub; reset clears the
 * parent's field and then these four.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class MoreDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.filter.list.MoreDropFilterView target, Object source) {
    com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bt_action, "field 'actionButton' and method 'onClickFilterAction'");
    target.actionButton = (android.widget.Button) view;
    // The listener stays after reset, so clicks still reach the target.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickFilterAction();
        }
      });
    target.scrollView = (android.widget.ScrollView) finder.findRequiredView(source, R.id.sv_container, "field 'scrollView'");
    target.containerLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.linear_container, "field 'containerLayout'");
    // This binds the stub itself; once a ViewStub is inflated it leaves the hierarchy, so this
    // field never points to the inflated view.
    target.customStub = (android.view.ViewStub) finder.findRequiredView(source, R.id.vs_custom, "field 'customStub'");
  }

  public static void reset(com.dalmevio.rentcustomer.views.filter.list.MoreDropFilterView target) {
    com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter$$ViewInjector.reset(target);

    target.actionButton = null;
    target.scrollView = null;
    target.containerLayout = null;
    target.customStub = null;
  }
}
