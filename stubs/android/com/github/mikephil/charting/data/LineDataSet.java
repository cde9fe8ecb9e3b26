// Stand-in for MPAndroidChart's LineDataSet: the entries of one line.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
    }

    /**
     * The entry at that x index, or null when the line has none there.
     */
    public Entry getEntryForXIndex(int xIndex) {
        for (Entry entry : entries) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    List<Entry> getEntries() {
        return entries;
    }
}
