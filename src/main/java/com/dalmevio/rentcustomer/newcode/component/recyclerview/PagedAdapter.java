/*
 * Adapter for lists loaded in pages. Subclasses supply the row views and their binding, and the
 * adapter adds a text footer and asks for the next page while scrolling. The footer exists only
 * while the data holds at least one full page. A scroll listener calls OnLoadMoreListener when the
 * list reaches its bottom, blocked by isLoadingMore until loadingMoreComplete, and blocked for
 * good after loadMoreComplate until resetLoadMoreStatus. setData swaps the list without notifying,
 * so callers must call notify themselves.
 */
package com.dalmevio.rentcustomer.newcode.component.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载的适配器：满一页时在末尾加一条“加载更多”提示，列表滑到底部时回调OnLoadMoreListener
 */
public abstract class PagedAdapter<T, VH extends PagedAdapter.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the footer; MyCollectActivity gives this type no swipe menu.
     */
    private static final int TYPE_FOOTER = 1001;
    /**
     * Read only through getOnePageSize, which subclasses may override.
     */
    private static final int ONE_PAGE_SIZE = 20;

    private Context mContext;
    /**
     * Kept by reference, and getData returns this same list, so callers can append to it in place.
     */
    private List<T> mData = new ArrayList<>();
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the onLoadMore call until loadingMoreComplete or resetLoadMoreStatus, so no second
     * request starts while one is running.
     */
    private boolean isLoadingMore;
    /**
     * Set by loadMoreComplate; it switches the footer text and stops any further requests.
     */
    private boolean isLoadComplete;

    public PagedAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page once the list cannot scroll further down.
                if (dy > 0 && hasFooter() && !isLoadingMore && !isLoadComplete && mOnLoadMoreListener != null
                        && !recyclerView.canScrollVertically(1)) {
                    // Set before the listener is called, so scrolling during the callback cannot
                    // start a second load.
                    isLoadingMore = true;
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    protected abstract void onBindDefaultViewHolder(List<T> data, VH holder, int position);

    protected abstract View onCreateDefaultView();

    protected abstract VH onCreateDefaultViewHolder(View view);

    /**
     * A list shorter than one page is complete, so it gets no footer.
     */
    private boolean hasFooter() {
        // For example, 20 items give a footer and 21 rows, while 19 items give 19 rows and no
        // paging.
        return mData.size() >= getOnePageSize();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data are the footer; every data row uses type 0.
        return position >= mData.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // Converts 12dp to pixels; at density 2.0 that is 24px.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            return new ViewHolder(footer);
        }
        return onCreateDefaultViewHolder(onCreateDefaultView());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(isLoadComplete ? "没有更多了" : "正在加载...");
        } else {
            // The cast relies on onCreateDefaultViewHolder returning VH for type 0.
            onBindDefaultViewHolder(mData, (VH) holder, position);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 没有更多数据了
     */
    public void loadMoreComplate() {
        isLoadComplete = true;
        // Rebinds the footer so it shows the finished message.
        notifyDataSetChanged();
    }

    /**
     * 本次加载结束，可以再次加载
     */
    public void loadingMoreComplete() {
        // There is no notify here, so the footer keeps showing its loading text until the next
        // data change is announced.
        isLoadingMore = false;
    }

    /**
     * 刷新时重置加载状态
     */
    public void resetLoadMoreStatus() {
        isLoadingMore = false;
        isLoadComplete = false;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, which also hides the footer.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public int getOnePageSize() {
        return ONE_PAGE_SIZE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
