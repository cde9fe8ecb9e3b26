// Stand-in for MPAndroidChart's LineData: the lines shown by a LineChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(List<LineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /**
     * Extremes are rescanned on each call, not cached at construction as in the library.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getEntries()) {
                min = Math.min(min, entry.getVal());
            }
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getEntries()) {
                max = Math.max(max, entry.getVal());
            }
        }
        return max == -Float.MAX_VALUE ? 0 : max;
    }
}
