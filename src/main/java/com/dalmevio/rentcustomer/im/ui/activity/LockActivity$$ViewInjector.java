/*
 * Binds LockActivity's nameView and messageView to R.id.tv_lock_name and R.id.tv_lock_msg through
 * ButterKnife's Finder; reset sets both back to null.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Finds views for LockActivity's @InjectView fields (written by hand: annotation processing is off).
 */
public class LockActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LockActivity target, Object source) {
    // findRequiredView throws, naming the field, when the view is absent from source.
    target.nameView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_lock_name, "field 'nameView'");
    target.messageView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_lock_msg, "field 'messageView'");
  }

  public static void reset(LockActivity target) {
    target.nameView = null;
    target.messageView = null;
  }
}
