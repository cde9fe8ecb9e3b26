/*
 * Binds NoDisturbActivity's toggle, time text, wheel pickers, panel and buttons to its fields and
 * hooks up their clicks. inject finds each view by id in source, casts it and stores it on the
 * target. The time row opens the picker through showTimePicker. Cancel and confirm pass the
 * clicked view to onClickCancleTimePick and onClickConfirmTimePick, and the back icon calls close.
 * reset clears all nine fields that inject assigns.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.solok.datetime.WheelView;
import com.zcw.togglebutton.ToggleButton;

public class NoDisturbActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity target, Object source) {
    View view;
    // Each lookup throws rather than storing null when its id is missing, so the layout must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.tb_no_disturb, "field 'mTbNoDisturb'");
    target.noDisturbToggle = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.no_disturb_time, "field 'mNoDisturbTime'");
    target.noDisturbTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_disturb_rl, "field 'mNoDisturbRl' and method 'showTimePicker'");
    target.noDisturbLayout = (RelativeLayout) view;
    // The whole time row is clickable, not only its text.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View v
      ) {
        target.showTimePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickCancleTimePick'");
    target.cancelButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View v
      ) {
        // Unlike the row and back handlers, the cancel and confirm handlers forward the clicked
        // view v.
        target.onClickCancleTimePick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirmTimePick'");
    target.confirmButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View v
      ) {
        target.onClickConfirmTimePick(v);
      }
    });
    // The wheels are only stored here. Their adapters and listeners are attached later by
    // setupWheel when the picker opens.
    view = finder.findRequiredView(source, R.id.wv_start, "field 'mWvStart'");
    target.startWheel = (WheelView) view;
    view = finder.findRequiredView(source, R.id.wv_end, "field 'mWvEnd'");
    target.endWheel = (WheelView) view;
    view = finder.findRequiredView(source, R.id.ll_panel, "field 'mLlPanel'");
    target.panelLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'close'");
    target.backIcon = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View v
      ) {
        target.close();
      }
    });
  }

  /**
   * Must null the same nine fields that inject assigns.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity target) {
    target.noDisturbToggle = null;
    target.noDisturbTime = null;
    target.noDisturbLayout = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.startWheel = null;
    target.endWheel = null;
    target.panelLayout = null;
    target.backIcon = null;
  }
}
