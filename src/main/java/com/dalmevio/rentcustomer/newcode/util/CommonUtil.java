/*
 * Helpers that read a RecyclerView's scroll limits and toggle a TextView's visibility by its text.
 */
package com.dalmevio.rentcustomer.newcode.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class CommonUtil {

    /**
     * 列表内容不满一屏（上下都不能滚动）
     */
    public static boolean isRecyclerViewLessOnePage(RecyclerView recyclerView) {
        // -1 checks upward and 1 checks downward; both being false means the content fits the
        // view, which is also true of an empty list.
        return !recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1);
    }

    /**
     * 没有内容时隐藏TextView，有内容时显示
     */
    public static void setTextViewNoDataGone(TextView textView, String text) {
        // StringUtil.isEmpty also counts "null" as empty. The text is only set when showing, so a
        // hidden view keeps its old text.
        if (StringUtil.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
