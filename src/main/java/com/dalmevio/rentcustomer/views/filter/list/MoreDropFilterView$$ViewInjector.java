package com.dalmevio.rentcustomer.views.filter.list;

import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the title bar (through AbsDropFilter's injector), the condition list and the stub of the
 * custom range.
 */
public class MoreDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MoreDropFilterView target, Object source) {
    AbsDropFilter$$ViewInjector.inject(finder, target, source);
    target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.sv_container, "field 'scrollView'");
    target.containerLayout = (LinearLayout) finder.findRequiredView(source, R.id.linear_container, "field 'containerLayout'");
    target.customStub = (ViewStub) finder.findRequiredView(source, R.id.vs_custom, "field 'customStub'");
  }

  public static void reset(MoreDropFilterView target) {
    AbsDropFilter$$ViewInjector.reset(target);
    target.scrollView = null;
    target.containerLayout = null;
    target.customStub = null;
  }
}
