/*
 * Modal hint dialog whose text depends on two constructor values. When invalid is true it shows
 * the invalid title and content and makes the telephone view visible. Otherwise it shows the
 * normal content, with a title picked by type. The window takes 90% of the display width and 35%
 * of its height. The back key is consumed, and OK dismisses the dialog and then notifies an
 * optional listener.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class OrderHintDialog extends Dialog implements DialogInterface.OnKeyListener {

    TextView titleView;

    TextView contentView;

    TextView telView;

    Button okButton;

    private Context context;
    private LayoutInflater inflater;
    private View dialogView;
    /**
     * When true, bindText uses the invalid texts and ignores type entirely.
     */
    private boolean invalid;
    /**
     * This is read only when invalid is false: 1 selects the repair title, 2 the clean title, and
     * any other value leaves the title that the layout gives.
     */
    private int type = 0;

    private onClickOkListener okListener;

    public void setOnClickOkListener(onClickOkListener okListener) {
        this.okListener = okListener;
    }

    public OrderHintDialog(Context context, boolean invalid, int type) {
        super(context, R.style.dialog);
        this.invalid = invalid;
        this.type = type;
        init(context);
    }

    /**
     * invalid and type are assigned in the constructor before init runs, and inflateContentView
     * injects the views before bindText uses them; changing this order would leave the fields
     * null.
     */
    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setContentView(inflateContentView(context));
        bindText();
        setupWindow();
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    private View inflateContentView(Context context) {
        dialogView = inflater.inflate(R.layout.dialog_order_hint, null);
        ButterKnife.inject(this, dialogView);
        return dialogView;
    }

    /**
     * For example, invalid=false and type=2 set the normal content text and the clean title, and
     * the telephone view keeps the visibility set in the layout.
     */
    private void bindText() {
        if (invalid) {
            titleView.setText(context.getString(R.string.order_hint_dialog_invalid_title));
            contentView.setText(context.getString(R.string.order_hint_dialog_invalid_content));
            telView.setVisibility(View.VISIBLE);
        } else {
            contentView.setText(context.getString(R.string.order_hint_dialog_content));
            switch (type) {
                case 1:
                    titleView.setText(context.getString(R.string.order_hint_dialog_repair_title));
                    break;
                case 2:
                    titleView.setText(context.getString(R.string.order_hint_dialog_clean_title));
                    break;
                default:
                    break;
            }
        }
    }

    private void setupWindow() {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // On a 1080×1920 px display this gives a 972 px wide by 672 px tall window.
        p.width = (int) (d.widthPixels * 0.9);
        p.height = (int) (d.heightPixels * 0.35);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Runs on an OK click through the view binding. The dialog is hidden first, and the listener
     * is optional.
     */
    public void OkOperation() {
        dismissHintDialog();
        if (okListener != null) {
            okListener.onClickOkListener();
        }
    }

    public void dismissHintDialog() {
        if (isShowing() && this != null) {
            this.dismiss();
        }
    }

    public void showHintDialog() {
        if (!isShowing() && this != null) {
            this.show();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // The back key is consumed so the hint can only be closed with the OK button
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        // Every key other than back returns false, so those keys keep their default handling.
        return false;
    }

    /**
     * Implemented by callers that want to react after OK has dismissed the dialog.
     */
    public interface onClickOkListener {
        void onClickOkListener();
    }
}
