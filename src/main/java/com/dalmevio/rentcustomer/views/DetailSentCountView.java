/*
 * Shows a sent count in a FocusInfoTextView, either written directly or as an animated count-up,
 * and appends the layout to the parent.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.FocusInfoTextView;
import com.nineoldandroids.animation.ValueAnimator;

public class DetailSentCountView extends DetailViewInteface<String> {

	@InjectView(R.id.tv_sent_house_count)
	FocusInfoTextView sentCountView;
	/**
	 * Must be set through setFromAdd before fillView is called for the animation to apply.
	 */
	boolean fromAdd = false;

	public DetailSentCountView(Activity activity) {
		super(activity);
	}

	@Override
	protected void fillContentView(String model, LinearLayout parentView) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.layout_sent_count, null);
		ButterKnife.inject(this, view);
		showSendCount(model);
		parentView.addView(view);
	}

	public void showSendCount(String value) {
		if (fromAdd) {
			ValueAnimator valueAnimator = new ValueAnimator();
			// The value must parse as an int, or parseInt throws NumberFormatException; for "8"
			// the text counts from 0 to 8 over 1.5 seconds after a 1 second delay, each frame
			// writing the current animated integer.
			valueAnimator.setIntValues(0, Integer.parseInt(value));
			valueAnimator.setStartDelay(1000);
			valueAnimator.setDuration(1500);
			valueAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							sentCountView.setText(animation.getAnimatedValue()
									+ "");
						}
					});
			valueAnimator.start();
		} else {
			sentCountView.setText(value + "");
		}
	}

	public void setFromAdd(boolean fromAdd) {
		this.fromAdd = fromAdd;
	}
}
