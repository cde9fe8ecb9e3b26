/*
 * Wraps the caller's adapter so each row view sits inside a MenuRow holding that row's menu, and
 * slides rows from dispatchTouchEvent before the ListView handles the events. The touch fields
 * hold one gesture's state: the press point, the row under it, and whether the gesture became a
 * swipe, a vertical scroll or a swallowed gesture. openRow records the one row left open between
 * gestures; getView clears it when that view is reused. Menu clicks go through onMenuClick, which
 * closes the row unless the listener asks to keep it open.
 */
package com.dalmevio.rentcustomer.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows slide left to show a menu built by the SwipeMenuCreator. A row opens when
 * dragged past half its menu width and closes otherwise; touching anything but the open menu
 * closes it. Without a creator the rows are plain rows.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The distance in pixels a finger must move before a gesture counts as a swipe or a scroll.
     */
    private final int touchSlop;

    private float downX;
    private float downY;
    /**
     * The touched row's offset when the swipe began, so the drag moves relative to where the row
     * was, whether it started open or closed.
     */
    private int startOffset;
    private boolean swiping;
    private boolean vertical;
    /**
     * The rest of a gesture that only closed the open row is swallowed.
     */
    private boolean swallowing;
    private MenuRow touchRow;
    private MenuRow openRow;

    public interface OnMenuItemClickListener {
        /**
         * @param position row position in the adapter
         * @param index    index of the menu item in the menu
         * @return false closes the menu
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private MenuRow rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        // pointToPosition gives an adapter position, so subtracting the first visible position
        // gives the child index. Children that are not MenuRow give null and cannot be swiped.
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (menuCreator == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts a fresh gesture: the flags are cleared and the row under the
                // finger is kept for the moves that follow.
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                vertical = false;
                swallowing = false;
                touchRow = rowAt(downX, downY);
                // x is made relative to the row before isOnMenu tests it. A press on another row,
                // on empty space or on the open row's content closes the open row, and the list
                // never gets this down event, so no click or scroll starts. Only a press on the
                // visible menu passes through, and this lets its item take the click.
                if (openRow != null && (openRow != touchRow || !openRow.isOnMenu(downX - openRow.getLeft()))) {
                    openRow.setOffset(0);
                    openRow = null;
                    swallowing = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swallowing) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The direction is settled once per gesture; after that, later moves keep going
                // the same way.
                if (!swiping && !vertical) {
                    // Vertical wins ties and needs only dy past the slop, while a swipe needs a
                    // row and dx strictly larger than dy. With a slop of 24, dx -30 and dy 10
                    // start a swipe, 30 and 30 start a scroll, and 20 and 20 decide nothing yet.
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) >= Math.abs(dx)) {
                        vertical = true;
                    } else if (touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        swiping = true;
                        startOffset = touchRow.getOffset();
                        // The row and the list forget the press, so no click follows the swipe.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        if (getParent() != null) {
                            // Stops ancestor views from intercepting the rest of the horizontal
                            // drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (swiping) {
                    // A leftward drag has a negative dx and so raises the offset: from 0, a dx of
                    // -90 gives 90, clamped by setOffset to 0..menuWidth. Returning true keeps the
                    // list from scrolling during the swipe.
                    touchRow.setOffset((int) (startOffset - dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallowing) {
                    swallowing = false;
                    return true;
                }
                if (swiping) {
                    swiping = false;
                    // Snaps fully open only past half the menu: with a 360 px menu, 181 opens and
                    // 180 closes.
                    if (touchRow.getOffset() > touchRow.getMenuWidth() / 2) {
                        touchRow.setOffset(touchRow.getMenuWidth());
                        openRow = touchRow;
                    } else {
                        touchRow.setOffset(0);
                        if (openRow == touchRow) {
                            openRow = null;
                        }
                    }
                    return true;
                }
                break;
        }
        // Vertical gestures, taps and presses on an open menu fall through to normal ListView
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    private void onMenuClick(MenuRow row, int index) {
        // A missing listener counts as returning false, so the row closes after the click.
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.setOffset(0);
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    /**
     * A row: the adapter's view with the menu laid out at its right edge. The offset slides both
     * left by up to the menu's width.
     */
    private class MenuRow extends FrameLayout {
        private final View contentView;
        private final LinearLayout menuView;
        private final SwipeMenu menu;
        private int menuWidth;
        private int offset;
        private int position;

        MenuRow(View contentView, SwipeMenu menu) {
            super(contentView.getContext());
            this.contentView = contentView;
            this.menu = menu;
            ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
            // A MATCH_PARENT height is changed to WRAP_CONTENT, the same as content without
            // params, so the row takes the content's own height.
            int contentHeight = contentParams == null ? LayoutParams.WRAP_CONTENT : contentParams.height;
            if (contentHeight == LayoutParams.MATCH_PARENT) {
                contentHeight = LayoutParams.WRAP_CONTENT;
            }
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            // Items are laid out left to right in the order the creator added them, and menuWidth
            // is their summed widths: two items of 180 px give 360.
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView itemView = new ImageView(getContext());
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                // A resource id of 0 means unset, so that item keeps no background or no icon.
                if (item.getBackground() != 0) {
                    itemView.setBackgroundColor(getResources().getColor(item.getBackground()));
                }
                if (item.getIcon() != 0) {
                    itemView.setImageResource(item.getIcon());
                }
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuClick(MenuRow.this, index);
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            // menuWidth has to be summed before setOffset runs, because its clamp uses that width;
            // offset 0 then pushes the right-aligned menu its full width past the right edge.
            addView(menuView, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
            setOffset(0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The menu takes the content's height.
            contentView.measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                    getChildMeasureSpec(heightMeasureSpec, 0, contentView.getLayoutParams().height));
            int height = contentView.getMeasuredHeight();
            // The menu is forced to exactly its summed width and to the content's height, so its
            // item views fill the row.
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(contentView.getMeasuredWidth(), height);
        }

        int getMenuWidth() {
            return menuWidth;
        }

        int getOffset() {
            return offset;
        }

        void setOffset(int offset) {
            // Content and menu move together. At offset 0 the content is in place and the menu
            // lies just beyond the right edge. At offset menuWidth the content is shifted left by
            // menuWidth and the menu sits in place.
            this.offset = Math.max(0, Math.min(menuWidth, offset));
            contentView.setTranslationX(-this.offset);
            menuView.setTranslationX(menuWidth - this.offset);
        }

        boolean isOnMenu(float x) {
            // x is relative to the row, and the visible menu spans the last offset pixels of the
            // width: a 1080 px row open by 360 counts x from 720 on.
            return offset > 0 && x >= getWidth() - offset;
        }
    }

    /**
     * Wraps the caller's adapter so each row view sits in a MenuRow; positions, ids and view
     * types are the caller's.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (menuCreator == null) {
                // A recycled MenuRow is not passed to the caller's adapter as convertView; the
                // adapter gets null instead and builds its own view.
                return adapter.getView(position, convertView instanceof MenuRow ? null : convertView, parent);
            }
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.contentView, parent);
            // A new MenuRow, with a fresh menu from the creator, is built when nothing was
            // recycled or when the adapter returned a different view from the one the row holds.
            if (row == null || row.contentView != content) {
                // A view can have only one parent, so content still inside another row is detached
                // first; addView would throw otherwise.
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                SwipeMenu menu = new SwipeMenu();
                menuCreator.create(menu);
                row = new MenuRow(content, menu);
            }
            // A reused row now shows another position, so it is shown closed and no longer
            // recorded as open.
            if (openRow == row) {
                openRow = null;
            }
            row.setOffset(0);
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the caller's adapter, so its notifyDataSetChanged reaches
            // the list without passing through the wrapper.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
