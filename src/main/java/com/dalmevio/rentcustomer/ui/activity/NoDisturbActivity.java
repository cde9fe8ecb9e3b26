/*
 * Lets the user turn a do-not-disturb window on or off and pick its start and end hour. The window
 * lives in the default preferences as a "start-end" string, and an empty string means off.
 * onCreate restores the toggle, row and text from that value, and the toggle then writes the
 * default window or clears it. Tapping the row opens the picker at the stored hours with a
 * slide-up. Confirm stores the new range, and both confirm and cancel slide the panel out through
 * hideShare.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.adapter.TakeTimeAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.listener.SlideOutDownAnimatorListener;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.util.TipTool;
import com.solok.datetime.OnWheelChangedListener;
import com.solok.datetime.WheelAdapter;
import com.solok.datetime.WheelView;
import com.zcw.togglebutton.ToggleButton;

import java.util.List;

public class NoDisturbActivity extends BaseActivity<BaseControl> {

  ToggleButton noDisturbToggle;
  TextView noDisturbTime;
  RelativeLayout noDisturbLayout;
  Button cancelButton;
  Button confirmButton;
  WheelView startWheel;
  WheelView endWheel;
  LinearLayout panelLayout;
  ImageView backIcon;

  /**
   * These start from the stored window when the picker opens, the wheel listeners update them, and
   * onClickConfirmTimePick reads them.
   */
  private String selectedStart;
  private String selectedEnd;

  /**
   * Reads the adapter item at the wheel's current position rather than using newValue.
   */
  OnWheelChangedListener startChangedListener = new OnWheelChangedListener() {
    @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
      final int index = wheel.getCurrentItem();
      selectedStart = wheel.getAdapter().getItem(index);
    }
  };

  OnWheelChangedListener endChangedListener = new OnWheelChangedListener() {
    @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
      final int index = wheel.getCurrentItem();
      selectedEnd = wheel.getAdapter().getItem(index);
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_no_disturb);
    ButterKnife.inject(this);
    loadNoDisturbState();
    bindToggleListener();
  }

  public void close() {
    finish();
  }

  /**
   * 绑定开关监听
   */
  private void bindToggleListener() {
    // Turning the toggle on stores the default window and shows it at once. Turning it off hides
    // the row and stores an empty string, which loadNoDisturbState treats as off.
    noDisturbToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
      @Override public void onToggle(boolean on) {
        if (on) {
          noDisturbLayout.setVisibility(View.VISIBLE);
          getDefaultSharePrefrence().no_disturb(getString(R.string.no_disturb_default));
          noDisturbTime.setText(getString(R.string.no_disturb_default));
        } else {
          noDisturbLayout.setVisibility(View.GONE);
          getDefaultSharePrefrence().no_disturb("");
        }
      }
    });
  }

  /**
   * 初始化免打扰设置
   */
  private void loadNoDisturbState() {
    String strNoDisturb =
        getSharePrefence(DefaultSharePrefrence.class).no_disturb();
    // A null or empty value means off, and any other value means on with a start-end range.
    if (strNoDisturb != null && !"".equals(strNoDisturb)) {
      noDisturbToggle.setToggleOn();
      noDisturbLayout.setVisibility(View.VISIBLE);
      String[] times = strNoDisturb.split("-");
      // When the start and end parts are equal, the all-day text is shown instead of the raw
      // range.
      if (times[0].equals(times[1])) {
        noDisturbTime.setText("全天");
      } else {
        noDisturbTime.setText(strNoDisturb);
      }
    } else {
      noDisturbToggle.setToggleOff();
      noDisturbLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 显示选择时间控件
   */
  public void showTimePicker() {
    DefaultSharePrefrence defaultSharePrefrence =
        getSharePrefence(DefaultSharePrefrence.class);
    // Opens the picker at the stored window, or closes it if it is already showing.
    showSelectTime(defaultSharePrefrence.no_disturb());
  }

  /**
   * 初始化选择时间控件
   */
  private void setupWheel(WheelView wheel, WheelAdapter adapter, OnWheelChangedListener listener,
      int defaultPosition, int labelRes) {
    wheel.setAdapter(adapter);
    wheel.setCyclic(false);
    wheel.setNeedShaddos(false);
    // Shows five rows, with no wrap-around and no shadows.
    wheel.setVisibleItems(5);
    wheel.setCurrentItem(defaultPosition);
    wheel.b = getResources().getDimensionPixelSize(R.dimen.font_size_smaller);
    WheelView.a = getResources().getDimensionPixelSize(R.dimen.activity_user_module_big_margin);
    wheel.setLabel(getString(labelRes));
    // This listener keeps selectedStart or selectedEnd in step as the wheel scrolls.
    wheel.addChangingListener(listener);
  }

  /**
   * 取消选择时间
   */
  public void onClickCancleTimePick(View view) {
    hideShare();
  }

  /**
   * 确认选择时间
   */
  public void onClickConfirmTimePick(View view) {
    // Builds "start-end" from the two selected items, the form that loadNoDisturbState and
    // showSelectTime split on "-".
    StringBuffer timePeriod = new StringBuffer();
    timePeriod.append(selectedStart);
    timePeriod.append("-");
    timePeriod.append(selectedEnd);
    if (selectedEnd.equals(selectedStart)) {
      noDisturbTime.setText("全天");
    } else {
      noDisturbTime.setText(timePeriod.toString());
    }
    // The range is stored even when start equals end; showing the all-day text is only a display
    // choice.
    getDefaultSharePrefrence().no_disturb(timePeriod.toString());
    hideShare();
  }

  /**
   * 绘制选择时间布局
   */
  public void showSelectTime(String time) {
    // The list runs from 0 to 23, so a wheel position equals its hour; parseHour relies on this
    // when it turns an hour into a position.
    List<String> times = StringUtils.getListNumberString(0, 23);
    final TakeTimeAdapter startTime = new TakeTimeAdapter(times);
    final TakeTimeAdapter endTime = new TakeTimeAdapter(times);
    // A stored value that does not split into exactly two parts skips the wheel setup and shows a
    // format error toast, but the panel is still toggled below.
    String[] timePeriod = time.split("-");
    if (timePeriod.length == 2) {
      int selectedStartPos = parseHour(timePeriod[0]);
      int selectedEndPos = parseHour(timePeriod[1]);
      setupWheel(startWheel, startTime, startChangedListener, selectedStartPos, R.string.empty);
      setupWheel(endWheel, endTime, endChangedListener, selectedEndPos, R.string.empty);
      // Seeds the selections from the starting positions, so confirm has values even if the user
      // never scrolls.
      selectedStart = startTime.getItem(selectedStartPos);
      selectedEnd = endTime.getItem(selectedEndPos);
    } else {
      TipTool.onCreateToastDialog(this, "时间格式异常");
    }

    // Works as a toggle: a GONE or INVISIBLE panel is shown and slides up over 200 ms, and a
    // visible one is hidden.
    if (panelLayout.getVisibility() == View.GONE
        || panelLayout.getVisibility() == View.INVISIBLE) {
      panelLayout.setVisibility(View.VISIBLE);
      YoYo.with(Techniques.SlideInUp).duration(200).playOn(panelLayout);
    } else {
      hideShare();
    }
  }

  /**
   * 获取时刻对应的下标
   */
  private int parseHour(String time) {
    // Takes the part before ":" as the hour, so "22:00" gives position 22. A string without
    // exactly one ":" gives position 0.
    String[] ss = time.split(":");
    if (ss.length == 2) {
      return Integer.parseInt(ss[0]);
    }
    return 0;
  }

  /**
   * 关闭选择时间view
   */
  public void hideShare() {
    // Slides the panel down over 200 ms and hands it to SlideOutDownAnimatorListener for the end
    // of the animation. showSelectTime later checks the panel's visibility to decide whether to
    // slide it in again.
    YoYo.with(Techniques.SlideOutDown)
        .duration(200)
        .withListener(new SlideOutDownAnimatorListener(panelLayout))
        .playOn(panelLayout);
  }
}
