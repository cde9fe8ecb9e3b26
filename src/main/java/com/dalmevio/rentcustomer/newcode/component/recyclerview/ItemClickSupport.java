/*
 * Gives every RecyclerView row a click handler without changing the adapter. Each child view gets
 * one shared OnClickListener when it is attached to the window. That listener maps the clicked
 * view back to its adapter position and forwards the click to the registered OnItemClickListener.
 * Typical use is addTo(recyclerView).setOnItemClickListener(listener).
 */
package com.dalmevio.rentcustomer.newcode.component.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 为RecyclerView的条目添加点击事件：每个被添加到列表的条目都设置同一个点击监听
 */
public class ItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before a listener is set are dropped.
            if (mOnItemClickListener != null) {
                // getAdapterPosition takes pending adapter changes into account; NO_POSITION (-1)
                // means the item was removed or is being updated, so the click is skipped.
                int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
                }
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This replaces any click listener the row view set on itself.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Call once per RecyclerView.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
