// Stand-in for MPAndroidChart's LineChart: a plain view that keeps its line data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;

/**
 * Renders no axes or lines, unlike the library; the view stays blank.
 */
public class LineChart extends View {
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getDataCurrent() {
        return data;
    }

    public float getYChartMin() {
        return data == null ? 0 : data.getYMin();
    }

    public float getYChartMax() {
        return data == null ? 0 : data.getYMax();
    }
}
