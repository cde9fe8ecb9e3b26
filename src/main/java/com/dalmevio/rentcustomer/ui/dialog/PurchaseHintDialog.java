/*
 * Wrapper around a plain Dialog. It is not a Dialog itself: each showDialog call builds a new
 * Dialog from the purchase-hint layout, binds this object's fields and the confirm handler to it,
 * sets the width to 80% of the display and shows it. Confirm notifies the listener and then
 * dismisses.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;

public class PurchaseHintDialog {


    /**
     * This is replaced on every showDialog call, so dismiss acts only on the most recently shown
     * dialog.
     */
    private Dialog dialog;
    private LayoutInflater inflater;
    private OnClickConfirmListener confirmListener;

    public interface OnClickConfirmListener {
        void onClickDialogOperation();
    }

    /**
     * The inflater comes from this context, while the window and the display metrics come from the
     * context passed to showDialog.
     */
    public PurchaseHintDialog(Context context, OnClickConfirmListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.confirmListener = listener;
    }

    public void showDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(createContentView(context));
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Only the width is changed, for example 1080 px × 0.8 = 864 px; the height stays whatever
        // the window attributes already held.
        p.width = (int) (d.widthPixels * 0.8);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }

    private View createContentView(Context context) {
        View inflateView = inflater.inflate(R.layout.activity_purchase_hint_dialog, null);
        ButterKnife.inject(this, inflateView);
        return inflateView;
    }


    /**
     * Rebound to the newest inflated view each time createContentView runs.
     */
    @InjectView(R.id.tv_content)
    TextView contentText;

    @OnClick(R.id.btn_right)
    public void onConfirm() {
        // The listener runs while the dialog is still showing; it is dismissed afterwards.
        if (confirmListener != null) {
            confirmListener.onClickDialogOperation();
        }
        dismiss();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
