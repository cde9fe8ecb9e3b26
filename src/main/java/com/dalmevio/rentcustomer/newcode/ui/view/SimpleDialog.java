/*
 * A ListView fills a title-less dialog: setData gives it one text row per string, and each tap is
 * passed to the listener set through setOnItemClickListener.
 */
package com.dalmevio.rentcustomer.newcode.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 列表选择框：点击一项时回调其位置，是否关闭由调用方决定
 */
public class SimpleDialog extends Dialog {

    private ListView mListView;
    private OnItemClickListener mOnItemClickListener;

    public SimpleDialog(Context context) {
        super(context);
        // This must come before setContentView, since Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mListView = new ListView(context);
        setContentView(mListView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, so it may be set before or after setData; with
                // none set, a tap does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setData(String[] data) {
        // Each call replaces the adapter, so the list shows only the latest array.
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
