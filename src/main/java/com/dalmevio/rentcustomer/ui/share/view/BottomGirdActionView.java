/*
 * Builds a bottom sheet of action cells in a grid. The layout is inflated once in the constructor,
 * added to the activity's decor view by attachView, then slid in and out. The constructors only
 * set flags and may add an extra view. attachView must run before the sheet can appear, because it
 * inserts the view into the window and applies the title and cancel settings as they stand at that
 * moment. show installs an adapter and an item callback and plays a slide-in. Each item click
 * reports the item, plus the share detail when the adapter is a ShareAdapter, and then hides the
 * sheet.
 */
package com.dalmevio.rentcustomer.ui.share.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.listener.SlideOutDownAnimatorListener;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

public class BottomGirdActionView {
    /**
     * Gates only the cancel button's close listener; a click on a grid item hides the sheet
     * whatever this flag holds.
     */
    private boolean closeable = true;
    private boolean showCancel = true;
    private boolean showTitle = false;
    private boolean showExtraAction = false;

    private String title = "";

    private Activity activity;
    private GridView gridView;
    private LinearLayout extraActionContainer;
    private View contentView;

    private OnClickCloseIcon closeClickListener = new OnClickCloseIcon();


    public BottomGirdActionView(Activity activity) {
        this.activity = activity;
        // Inflated with a null parent, so the view stays detached until addToWindow puts it into
        // the decor view.
        contentView = View.inflate(this.activity, R.layout.layout_share_grideview, null);
        gridView = (GridView) ButterKnife.findById(contentView, R.id.gv_share);
        extraActionContainer = (LinearLayout) ButterKnife.findById(contentView, R.id.ll_extra_action_container);

    }

    public BottomGirdActionView(Activity activity, boolean closeable) {
        this(activity);
        this.closeable = closeable;
    }

    public BottomGirdActionView(Activity activity, boolean closeable, boolean showCancel) {
        this(activity, closeable);
        this.showCancel = showCancel;
    }

    /**
     * The String argument is what picks this title form over the (Activity, boolean, boolean) one,
     * which sets closeable and showCancel instead.
     */
    public BottomGirdActionView(Activity activity, boolean showTitle, String title) {
        this(activity);
        this.showTitle = showTitle;
        this.title = title;
    }

    public BottomGirdActionView(Activity activity, boolean showTitle, String title, boolean showCancel) {
        this(activity, showTitle, title);
        this.showCancel = showCancel;
    }

    public BottomGirdActionView(Activity activity, boolean showTitle, String title, boolean showCancel, View extraActionView) {
        this(activity, showTitle, title);
        this.showCancel = showCancel;
        // With a null extra view the container stays empty and the separator line keeps the
        // visibility the layout gives it.
        if (extraActionView != null) {
            extraActionContainer.addView(extraActionView);
            contentView.findViewById(R.id.view_separate_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * showTitle, title and showCancel are read here, not in show, so changing them after this call
     * has no effect on the sheet.
     */
    public void attachView() {
        addToWindow();
        bindTitle();
        bindCancel();
    }


    public void show(final BaseAdapter adapter, OnClickBottomActionViewItem item) {
        setItems(adapter, item);
        contentView.setVisibility(View.VISIBLE);
        // Visibility is set before the 200 ms slide-in starts, so isShow reports true at once.
        YoYo.with(Techniques.SlideInUp).duration(200).playOn(contentView);
    }

    private void addToWindow() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(contentView);
    }


    /**
     * This method does not change visibility itself; whether isShow turns false afterwards depends
     * on what the listener does with contentView.
     */
    public void hide() {
        YoYo.with(Techniques.SlideOutDown).duration(200)
                .withListener(new SlideOutDownAnimatorListener(contentView))
                .playOn(contentView);
    }

    private void bindTitle() {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_share_title);
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tvTitle.setText(showTitle ? title : "");
    }


    private void bindCancel() {
        contentView.findViewById(R.id.tv_cancle).setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Clicks on the cancel button go through OnClickCloseIcon, which hides the sheet only when
        // closeable is true.
        if (showCancel) contentView.findViewById(R.id.tv_cancle).setOnClickListener(closeClickListener);
    }

    private void setItems(final BaseAdapter baseAdapter, final OnClickBottomActionViewItem item) {
        // The adapter is set before the null check, so a null callback still leaves this adapter
        // on the grid when the exception is thrown.
        gridView.setAdapter(baseAdapter);
        if (item == null) {
            throw new RuntimeException("mItemClickListener can not be null ");
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                // parent's adapter is the one set above; a ShareAdapter also supplies its
                // IShareDetail, while any other adapter yields null for it.
                if (adapter instanceof ShareAdapter) {
                    ShareAdapter shareAdapter = (ShareAdapter) adapter;
                    item.onClickItem(shareAdapter.getItem(position), shareAdapter.getShareInfo());
                } else {
                    item.onClickItem(baseAdapter.getItem(position), null);
                }
                hide();
            }
        });
    }

    /**
     * Reflects only the view's visibility, not whether attachView has run.
     */
    public boolean isShow() {
        return contentView.getVisibility() == View.VISIBLE;
    }

    private class OnClickCloseIcon implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (closeable) hide();
        }
    }

    /**
     * E is meant to match the adapter's item type, but setItems uses the interface raw, so the
     * compiler does not tie the two together.
     */
    public interface OnClickBottomActionViewItem<E> {
        void onClickItem(E item, IShareDetail shareDetail);
    }
}
