package com.dalmevio.rentcustomer.ui.adapter;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class PickConditionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.adapter.PickConditionAdapter.ViewHolder target, Object source) {
    target.titleText = (android.widget.TextView) finder.findRequiredView(source, R.id.text_title, "field 'titleText'");
    target.contentText = (android.widget.TextView) finder.findRequiredView(source, R.id.text_content, "field 'contentText'");
    target.container = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.container_content, "field 'container'");
    target.iconView = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_icon, "field 'iconView'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.adapter.PickConditionAdapter.ViewHolder target) {
    target.titleText = null;
    target.contentText = null;
    target.container = null;
    target.iconView = null;
  }
}
