/*
 * Loading overlay: an AlertDialog whose content is a 90 dp square animated image centred in a
 * full-size frame. The animation is built in onCreate, then started in show and stopped in
 * dismiss. setCancelable is overridden to keep its own flag, which the back-key listener reads,
 * and to toggle cancel-on-outside-touch.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

public class LoadingDialog extends AlertDialog {

    private AnimationDrawable loadingAnimation;
    /**
     * Starts true, so the back key is passed through until setCancelable(false) is called.
     */
    private boolean cancelable = true;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context) {
        super(context);
    }


    /**
     * The base class never receives b; the local flag decides back-key handling instead, and b
     * also controls whether an outside touch cancels the dialog.
     */
    @Override
    public void setCancelable(boolean b) {
        this.setCanceledOnTouchOutside(b);
        cancelable = b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildContent(getContext());

        // Swallow the back key while the dialog is not cancelable
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && !cancelable;
            }

        });
    }

    private void buildContent(Context context) {

        FrameLayout fl = new FrameLayout(context);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The cast requires the loading_ resource to produce an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.loading_);
        iv.setImageDrawable(loadingAnimation);
        // w is used for both width and height, giving a square box for the image.
        int w = DisplayUtil.dip2px(context, 90.0F);
        iv.setBackgroundResource(R.drawable.loading_bg);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, w);
        p.gravity = Gravity.CENTER;
        fl.addView(iv, p);
        setContentView(fl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    @Override
    public void show() {
        // Dialog.show runs onCreate on the first show, so loadingAnimation is already assigned
        // when start is called.
        super.show();
        loadingAnimation.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is stopped after the dialog leaves the screen, so it does not keep running
        // while hidden.
        loadingAnimation.stop();
    }
}
