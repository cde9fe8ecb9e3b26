/*
 * A Scroller that stretches or shrinks the duration of every startScroll by an adjustable factor,
 * which defaults to 1.0.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class AutoScrollFactorScroller extends Scroller {

	// default 1
	private double factor = 1.0;

	public AutoScrollFactorScroller(Context context) {
		super(context);
	}

	public AutoScrollFactorScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setFactor(double factor) {
		this.factor = factor;
	}

	public double getFactor() {
		return factor;
	}

	/**
	 * Scales the scroll duration by the factor to change speed
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The product is truncated to int: factor 2.5 on a 250 ms scroll gives 625 ms, and factor
		// 0.5 gives 125 ms.
		super.startScroll(startX, startY, dx, dy, (int)(duration * factor));
	}
}
