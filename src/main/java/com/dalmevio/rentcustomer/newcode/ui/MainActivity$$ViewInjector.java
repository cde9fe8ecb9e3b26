/*
 * Binds the two views that MainActivity works with, looking each one up by resource id in the
 * given source and casting it to the field's type. reset clears both fields again, so the activity
 * no longer holds either view.
 */
package com.dalmevio.rentcustomer.newcode.ui;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

@SuppressWarnings("ALL")
public class MainActivity$$ViewInjector {
  /**
   * The quoted text names the field that a lookup fills and appears if that id cannot be found.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.MainActivity target, Object source) {
    target.mLayoutContent = (FrameLayout) finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mRgTabs = (RadioGroup) finder.findRequiredView(source, R.id.layout_tab, "field 'mRgTabs'");
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.MainActivity target) {
    target.mLayoutContent = null;
    target.mRgTabs = null;
  }
}
