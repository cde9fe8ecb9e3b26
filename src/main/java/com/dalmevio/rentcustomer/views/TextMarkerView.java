/*
 * Provides a chart marker that shows, for the touched x index, the month label plus the values of
 * the first and second data sets, labelled average listing price and average deal price in units
 * of ten thousand yuan. refreshContent also picks an arrow position from 1 to 4, and getXOffset
 * and getYOffset read it to place the marker left of or above the touched point.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public class TextMarkerView extends MarkerView {

	private TextView hangtagView;
	private TextView knockdownView;
	private TextView monthView;

	private LineChart chart;

	/**
	 * Indexed by the entry's x index, so it needs a label for every x index the chart can report.
	 */
	private ArrayList<String> months;

	/**
	 * Positions 2 and 3 shift the marker left by its width; positions 1 and 2 shift it up by its
	 * height. The default is 2 until the first refresh.
	 */
	private int arrowPosition = 2;

	public TextMarkerView(Context context, LineChart chart, int layoutResource, ArrayList<String> months) {
		super(context, layoutResource);
		this.chart = chart;
		this.months = months;

		monthView = (TextView) findViewById(R.id.tv_month);
		hangtagView = (TextView) findViewById(R.id.tv_hangtag);
		knockdownView = (TextView) findViewById(R.id.tv_knockdown);
	}

	// callbacks everytime the MarkerView is redrawn, can be used to update the
	// content (user-interface)
	@Override
	public void refreshContent(Entry e, int dataSetIndex) {
		arrowPosition = calcArrowPosition(e.getXIndex(), e.getVal());

		monthView.setText(months.get(e.getXIndex()));
		hangtagView.setText(buildHangtagText(e.getXIndex()));
		knockdownView.setText(buildKnockdownText(e.getXIndex()));
	}

	private String buildHangtagText(int xIndex) {
		// Data set 0 feeds the listing price line. The value is formatted with one decimal place.
		float value = ((LineDataSet) chart.getDataCurrent().getDataSetByIndex(0)).getEntryForXIndex(xIndex).getVal();
		return "• 挂牌均价：" + Utils.formatNumber(value, 1, true) + "万元";
	}

	private String buildKnockdownText(int xIndex) {
		float value = ((LineDataSet) chart.getDataCurrent().getDataSetByIndex(1)).getEntryForXIndex(xIndex).getVal();
		return "• 成交均价：" + Utils.formatNumber(value, 1, true) + "万元";
	}

	/**
	 * percent compares the y range to the value. Example: range 0 to 100 and value 30 give 3.33,
	 * above 2, so the marker goes above the point; value 80 gives 1.25, so it stays below. Points
	 * past x index 6 get positions 2 or 3, which move the marker to the left of the point.
	 */
	private int calcArrowPosition(int xIndex, double yVal) {
		double percent = (chart.getYChartMax() - chart.getYChartMin()) / yVal;

		if (xIndex > 6) {
			return percent > 2 ? 2 : 3;
		} else {
			return percent > 2 ? 1 : 4;
		}
	}

	@Override
	public int getXOffset() {
		int xOffset = 0;
		switch (arrowPosition) {
			case 2:
			case 3: {
				xOffset = -getWidth();
				break;
			}
		}
		return xOffset;
	}

	@Override
	public int getYOffset() {
		int yOffset = 0;
		switch (arrowPosition) {
			case 1:
			case 2: {
				yOffset = -getHeight();
				break;
			}
		}
		return yOffset;
	}
}
