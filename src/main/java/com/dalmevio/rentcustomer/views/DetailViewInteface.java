/*
 * Base for detail-page sections that each append their own views to a shared vertical
 * LinearLayout. Callers use fillView or fillViewWithLine; both skip a null or empty-list model,
 * store it in data, and then call the subclass's fillContentView.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

import java.util.List;

public abstract class DetailViewInteface<T> {
	protected int margin;
	protected LayoutInflater inflater;
	protected LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	protected Activity activity;
	protected T data;

	public DetailViewInteface(Activity activity) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
		// margin is 10dp in pixels, used as the divider's top gap and for the default params' side
		// and top margins.
		margin = DisplayUtil.dip2px(this.activity, 10);
		layoutParams.leftMargin = margin;
		layoutParams.rightMargin = margin;
		layoutParams.topMargin = margin;
	}

	protected abstract void fillContentView(T data, LinearLayout parentView);

	public void fillViewWithLine(T data, LinearLayout parentView) {
		boolean isFill = fillView(data, parentView);
		// The 1px full-width divider is added only when the section itself was filled.
		if (isFill) {
			View line = new View(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 1);
			params.topMargin = margin;
			line.setBackgroundColor(activity.getResources().getColor(
					R.color.view_divider_color));
			parentView.addView(line, params);
		}
	}

	/**
	 * 填充view，不合法则返回false
	 */
	public boolean fillView(T data, LinearLayout parentView) {
		if (data == null) {
			return false;
		}
		if (data instanceof List && ((List<?>) data).size() == 0) {
			return false;
		}
		// data is set before fillContentView so code run from it, or later click handlers, can
		// read the model.
		this.data = data;
		fillContentView(data, parentView);
		return true;
	}

}
