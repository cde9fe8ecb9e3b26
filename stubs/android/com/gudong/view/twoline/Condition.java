// Stand-in for gudong's two-line list Condition: an entry of the left list whose children fill the right list.
package com.gudong.view.twoline;

import android.os.Parcelable;

import java.util.List;

public abstract class Condition implements Parcelable {

    public abstract String getKey();

    public abstract String getTitle();

    public abstract String getValue();

    /**
     * A leaf entry has no children.
     */
    public List<? extends Condition> getChildList() {
        return null;
    }
}
