/*
 * Builds a vertical, centred, padded white panel with rounded corners as the whole content of a
 * dialog, and gives subclasses helpers that append text lines and buttons to it, so the order of
 * addText and addButton calls is the order on screen. Touches outside do not close it. Back
 * cancels the dialog, and both that path and close() end in notifyClose, which calls the close
 * listener if one is set.
 */
package com.dalmevio.rentcustomer.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 弹窗基类: 白色圆角面板，由子类往里加文字和按钮。关闭（按钮或返回键）时通知 OnPopDialogCloseListener。
 */
public class BasePopDialog extends Dialog {
    protected static final int COLOR_TEXT = Color.rgb(0x33, 0x33, 0x33);
    protected static final int COLOR_HINT = Color.rgb(0x99, 0x99, 0x99);
    protected static final int COLOR_ACCENT = Color.rgb(0xe8, 0x4c, 0x3d);

    /**
     * Null until setCloseListener; notifyClose checks for null, so a dialog without a listener
     * still closes normally.
     */
    private OnPopDialogCloseListener closeListener;
    /**
     * The container that every helper adds to; subclasses can reach it directly because it is
     * protected.
     */
    protected LinearLayout panel;

    public interface OnPopDialogCloseListener {
        void closeDialog();
    }

    public BasePopDialog(Context context, int theme) {
        super(context, theme);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(20);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        panel.setBackgroundDrawable(background);
        // At least four fifths of the screen width in pixels, truncated by integer division: a
        // 1080 px wide screen gives 864 px.
        panel.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With outside taps disabled, only Back or a button can close the panel, and each of those
        // paths can reach the close listener.
        setCanceledOnTouchOutside(false);
        // Back key counts as closing.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyClose();
            }
        });
    }

    public void setCloseListener(OnPopDialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Dismisses the dialog and tells the close listener.
     */
    protected void close() {
        // dismiss() does not run the cancel listener, so the close listener is called once here
        // and not twice.
        dismiss();
        notifyClose();
    }

    private void notifyClose() {
        if (closeListener != null) {
            closeListener.closeDialog();
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: at density 2.75,
     * dp(20) gives 55 and dp(6) gives 16 (from 16.5).
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Adds a centred line of text; empty text adds nothing and returns null.
     */
    protected TextView addText(CharSequence text, int sizeSp, int color) {
        // Null or empty text skips the line, so callers may pass optional strings; a caller that
        // chains a call on the result must pass non-empty text.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dp(6), 0, dp(6));
        // Full width, so the centred gravity centres the text across the whole panel.
        panel.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Adds a full-width button; filled buttons are red with white text, others red text only.
     */
    protected TextView addButton(CharSequence text, boolean filled, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(10), 0, dp(10));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        // Both styles share the accent outline; only the fill and the text colour switch with
        // filled.
        background.setStroke(dp(1), COLOR_ACCENT);
        background.setColor(filled ? COLOR_ACCENT : Color.WHITE);
        button.setBackgroundDrawable(background);
        button.setTextColor(filled ? Color.WHITE : COLOR_ACCENT);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin spaces each button from whatever was added before it.
        params.topMargin = dp(12);
        panel.addView(button, params);
        return button;
    }
}
