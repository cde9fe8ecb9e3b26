/*
 * ScrollView that reports its scroll offset to one listener, both during touch and while it keeps
 * moving after release.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 监听滚动ScrollView
 * 
 */
public class HeadViewScrollView extends ScrollView {

	private OnScrollListener scrollListener;
	private int lastScrollY;
	/**
	 * After release this polls getScrollY: while the reading differs from the last one it stores
	 * it and re-posts itself 5ms later, and every run reports the offset, so a fling from 100 to
	 * 180 to 230 reports each value and stops once a reading repeats 230.
	 */
	private Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int scrollY = getScrollY();
			if (lastScrollY != scrollY) {
				lastScrollY = scrollY;
				scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(),
						5);
			}
			if (scrollListener != null) {
				scrollListener.onScroll(scrollY);
			}
		}
	};

	public HeadViewScrollView(Context context) {
		super(context, null);
	}

	public HeadViewScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public HeadViewScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public interface OnScrollListener {

		void onScroll(int scrollY);
	}

	/**
	 * 设置监听
	 */
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		scrollListener = onScrollListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollListener != null) {
			lastScrollY = getScrollY();
			scrollListener.onScroll(lastScrollY);
		}
		switch (ev.getAction()) {
		// Only ACTION_UP starts polling, 20ms after the finger lifts.
		case MotionEvent.ACTION_UP:
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 20);
		}
		return super.onTouchEvent(ev);
	}

}
