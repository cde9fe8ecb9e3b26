// Stand-in for recyclerview-swipe (1.0 API) SwipeMenuRecyclerView: each row gets a right-hand menu built by the creator, opened by a swipe to the left.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SwipeMenuRecyclerView extends android.support.v7.widget.RecyclerView {
    private static final int RIGHT_DIRECTION = -1;
    private SwipeMenuCreator menuCreator;
    private OnSwipeMenuItemClickListener menuItemClickListener;
    private MenuRow openRow;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /**
     * Each row of the adapter is put in a row that also holds its menu.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Opens the menu of the row shown at that adapter position, as a swipe would.
     */
    public void smoothOpenRightMenu(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            ((MenuRow) holder.itemView).open();
        }
    }

    public void smoothCloseMenu() {
        if (openRow != null) {
            openRow.smoothCloseMenu();
        }
    }

    private class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from, to);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder content = inner.onCreateViewHolder(parent, viewType);
            return new RowHolder(new MenuRow(getContext(), content.itemView), content);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            RowHolder row = (RowHolder) holder;
            inner.onBindViewHolder(row.content, position);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (menuCreator != null) {
                // The creator fills both menus, but only the right one is shown; the library also
                // shows the left menu, opened by a swipe to the right.
                menuCreator.onCreateMenu(left, right, getItemViewType(position));
            }
            ((MenuRow) row.itemView).setMenu(right);
        }
    }

    private static class RowHolder extends ViewHolder {
        final ViewHolder content;

        RowHolder(View row, ViewHolder content) {
            super(row);
            this.content = content;
        }
    }

    /**
     * The row's own view fills the width; the menu lies beyond its right edge and is shown by
     * scrolling the row to the left.
     */
    private class MenuRow extends FrameLayout implements Closeable {
        private final View content;
        private final LinearLayout menu;
        private final int touchSlop;
        private float downX, downY;
        private int downScroll;
        private boolean dragging;

        MenuRow(Context context, View content) {
            super(context);
            this.content = content;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            ViewGroup.LayoutParams params = content.getLayoutParams();
            int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            menu = new LinearLayout(context);
            addView(menu, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        void setMenu(SwipeMenu swipeMenu) {
            scrollTo(0, 0);
            menu.removeAllViews();
            for (int i = 0; i < swipeMenu.items.size(); i++) {
                final int menuPosition = i;
                View item = swipeMenu.items.get(i).createView();
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onItemClick(MenuRow.this, getChildAdapterPosition(MenuRow.this),
                                    menuPosition, RIGHT_DIRECTION);
                        }
                    }
                });
                menu.addView(item);
            }
        }

        void open() {
            if (openRow != null && openRow != this) {
                openRow.smoothCloseMenu();
            }
            // Opening and closing jump straight to their end position, where the library's smooth
            // calls animate the scroll.
            scrollTo(menu.getWidth(), 0);
            openRow = menu.getWidth() > 0 ? this : null;
        }

        @Override
        public void smoothCloseMenu() {
            scrollTo(0, 0);
            if (openRow == this) {
                openRow = null;
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            content.layout(0, 0, width, bottom - top);
            menu.layout(width, 0, width + menu.getMeasuredWidth(), bottom - top);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                downScroll = getScrollX();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                return startsDrag(event);
            }
            return false;
        }

        /**
         * A move counts as a swipe once it goes sideways further than the touch slop and further
         * than it goes up or down.
         */
        private boolean startsDrag(MotionEvent event) {
            float dx = event.getX() - downX;
            if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                dragging = true;
                setPressed(false);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Taken even by a row nobody clicks, so that a swipe can follow.
                    super.onTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (startsDrag(event)) {
                        int scroll = (int) (downScroll - (event.getX() - downX));
                        scrollTo(Math.max(0, Math.min(menu.getWidth(), scroll)), 0);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        if (getScrollX() > menu.getWidth() / 2) {
                            open();
                        } else {
                            smoothCloseMenu();
                        }
                        return true;
                    }
                    break;
            }
            return super.onTouchEvent(event);
        }
    }
}
