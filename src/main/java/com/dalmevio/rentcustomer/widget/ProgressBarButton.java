/*
 * A clickable row holding an icon and a label that can be shown in four states: -1 disabled, 0
 * idle, 1 in progress and 2 finished. setShowString supplies the label text for each state, and
 * setStatus applies one state to the views. A click on the container first calls the registered
 * callback. While the start flag is true, the click then advances the state through
 * onClickEventCallBack, so a click in the idle state moves the button into progress.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;

public class ProgressBarButton extends LinearLayout {

    /**
     * Bound by ButterKnife.inject in initView, so these views are null until the constructor has
     * run it.
     */
    @InjectView(R.id.progress_icon)
    ImageView progressIcon;
    @InjectView(R.id.operate_tv)
    TextView label;
    @InjectView(R.id.button_container)
    LinearLayout buttonContainer;

    /**
     * Label text for each state. Each starts empty and is read only when setStatus runs, so
     * setShowString alone does not change what is shown.
     */
    private String idleText = "";
    private String disabledText = "";
    private String progressText = "";
    private String finishText = "";

    /**
     * Starts at 0 without a call to setStatus, so the views keep the layout's initial look until
     * setStatus runs.
     */
    private int status = 0;
    /**
     * When false, clicks still reach the callback but leave the state unchanged.
     */
    private boolean canStartProgress = true;

    public interface ButtonOnClickCallBack {
        /**
         * 点击事件
         */
        void onClickCallBack();
    }

    /**
     * Called on every click before any state change; the listener calls it without a null check,
     * so it must be set before the first click.
     */
    private ProgressBarButton.ButtonOnClickCallBack clickCallBack;

    public ProgressBarButton(Context context) {
        this(context, null);
    }

    public ProgressBarButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;

    public ProgressBarButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root makes the layout's views children of this LinearLayout,
        // which is where ButterKnife then finds them.
        View container = LayoutInflater.from(context).inflate(R.layout.processbar_button_item_layout, this);
        ButterKnife.inject(this, container);
        buttonContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the state advances, so inside it getStatus still
                // returns the state the click started from.
                clickCallBack.onClickCallBack();
                if (canStartProgress) {
                    onClickEventCallBack();
                }
            }
        });
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // Values other than -1, 0, 1 and 2 are stored but leave the views as they were.
        switch (status) {
            case -1:
                // The disabled and finished states turn clicks off, while the idle and progress
                // states keep them on.
                buttonContainer.setClickable(false);
                label.setText(disabledText);
                label.setTextColor(getResources().getColor(R.color.bk_white_gray));
                progressIcon.setVisibility(View.GONE);
                break;
            case 1:
                progressIcon.setVisibility(View.VISIBLE);
                buttonContainer.setClickable(true);
                label.setText(progressText);
                label.setTextColor(getResources().getColor(R.color.bk_white_gray));
                break;
            case 0:
                buttonContainer.setClickable(true);
                label.setText(idleText);
                label.setTextColor(getResources().getColor(R.color.white));
                progressIcon.setVisibility(View.GONE);
                break;
            case 2:
                buttonContainer.setClickable(false);
                label.setText(finishText);
                label.setTextColor(getResources().getColor(R.color.bk_white_gray));
                progressIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Idle 0 becomes progress 1. A second click while in progress only stops further clicks and
     * leaves status at 1. The branches for -1 and 2 matter only for direct calls, since setStatus
     * already made the container unclickable.
     */
    public void onClickEventCallBack() {
        switch (status) {
            case 0:
                setStatus(1);
                break;
            case 1:
                buttonContainer.setClickable(false);
                break;
            case -1:
                progressIcon.setVisibility(View.GONE);
                break;
            case 2:
                buttonContainer.setClickable(false);
                progressIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Moves to state 2, which shows the finished text and blocks further clicks.
     */
    public void finishPrograss() {
        setStatus(2);
    }

    /**
     * Arguments map in order to states 0, -1, 1 and 2. Call setStatus afterwards to show the new
     * text.
     */
    public void setShowString(String idle, String disable, String progress, String finishString) {
        this.idleText = idle;
        this.disabledText = disable;
        this.progressText = progress;
        this.finishText = finishString;
    }

    public void setmButtonOnClickCallBack(ButtonOnClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setCAN_START_PROGRESS_FLAG(boolean flag) {
        this.canStartProgress = flag;
    }

    public boolean isCAN_START_PROGRESS_FLAG() {
        return canStartProgress;
    }

    public void setBackGroundImg(int id) {
        buttonContainer.setBackgroundResource(id);
    }

    /**
     * The int goes to TextView.setTextSize, which reads it in scaled pixels.
     */
    public void setTextSize(int size) {
        label.setTextSize(size);
    }
}
