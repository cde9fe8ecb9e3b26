// Stand-in for ActionBar-PullToRefresh's PullToRefreshLayout: watches the pullable views for a pull down from their top.
package uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PullToRefreshLayout extends FrameLayout {
    private boolean refreshing;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public void setRefreshComplete() {
        refreshing = false;
    }

    /**
     * A finger that goes down on the view while it shows its top and travels a quarter of its
     * height downwards starts one refresh, until setRefreshComplete.
     */
    public void watch(View view, final OnRefreshListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnTouchListener(new OnTouchListener() {
            private float startY = -1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = v.canScrollVertically(-1) ? -1 : event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (startY >= 0 && !refreshing && event.getY() - startY > v.getHeight() / 4f) {
                            refreshing = true;
                            listener.onRefreshStarted(v);
                        }
                        startY = -1;
                        break;
                }
                return false;
            }
        });
    }
}
