/*
 * Small helpers that set visibility on several views at once, or ask a callback whether a TextView
 * should show and then set its text.
 */
package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class ViewVisibilityTool {


    /**
     * Applies the given constant (VISIBLE, INVISIBLE or GONE) to each view in turn; null entries
     * are skipped and only logged.
     */
    public static void setVisible(int visibility, View... view) {
        for (View view2 : view) {
            if (view2 != null) {
                view2.setVisibility(visibility);
            } else {
                Log.d("NULL-View", "aaa");
            }
        }
    }

    public static void setViewTextAndCtrlIsShow(TextView view, String desc, OnViewIsShow onViewIsShow) {
        // The text is set even when the view is hidden, so it is already filled if the view is
        // shown later.
        view.setVisibility(onViewIsShow.isShow() ? View.VISIBLE : View.GONE);
        view.setText(desc);
    }

    public static void setViewTextAndCtrlIsShow(Context context, TextView view, int resource, OnViewIsShow onViewIsShow, Object... object) {
        view.setVisibility(onViewIsShow.isShow() ? View.VISIBLE : View.GONE);
        // resource is a format string id whose placeholders are filled from object through
        // getString(int, Object...).
        view.setText(context.getString(resource, object));
    }

    /**
     * Asked once per call to choose VISIBLE (true) or GONE (false).
     */
    public interface OnViewIsShow {
        boolean isShow();
    }
}
