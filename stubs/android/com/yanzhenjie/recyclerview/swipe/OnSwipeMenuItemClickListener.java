// Stand-in for recyclerview-swipe (1.0 API) OnSwipeMenuItemClickListener; direction is -1 for the right menu.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
