/*
 * Note-entry dialog wrapper. showNoteDialog stores the inflater and the submit listener, then
 * builds and shows a new Dialog sized to 80% × 40% of the display. The inflated view is bound to
 * this object's fields, and both buttons route to onClick. Submit passes the trimmed text to the
 * listener and dismisses; cancel only dismisses.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;

public class SubmitNoteDialog implements View.OnClickListener{



    private LayoutInflater inflater;

    private Dialog dialog;

    /**
     * Optional: onClick checks it for null before passing the note on.
     */
    private onSubmitInfoListener submitListener;

    public SubmitNoteDialog() {
    }

    /**
     * This must be the first call, because createContentView depends on the inflater assigned
     * here.
     */
    public void  showNoteDialog(Context context,onSubmitInfoListener listener){
        this.inflater = LayoutInflater.from(context);
        this.submitListener=listener;
        showDialog(context,listener);
    }

    private void showDialog(Context ctx,onSubmitInfoListener listener) {
        dialog = new Dialog(ctx, R.style.dialog);
        dialog.setContentView(createContentView(ctx));
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = ctx.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // On a 1080×1920 px display this gives an 864×768 px window.
        p.width = (int) (d.widthPixels * 0.8);
        p.height = (int) (d.heightPixels * 0.4);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; any other id falls through with no effect.
        switch (  v.getId()){
            case R.id.btn_submit:
                // For example, a note of "  late  " reaches the listener as "late", and the dialog
                // closes afterwards either way.
                String noteValue=contentEdit.getText().toString().trim();
                    if(submitListener!=null){
                        submitListener.onSubmitNoteInfo(noteValue);
                    }
                    dismiss();

                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
    public  interface  onSubmitInfoListener{
        void onSubmitNoteInfo(String content);
    }

    /**
     * These fields stay null until createContentView injects them, and every new dialog rebinds
     * them.
     */
    @InjectView(R.id.et_content)
    EditText contentEdit;


    @InjectView(R.id.btn_submit)
    Button submitButton;
    @InjectView(R.id.btn_cancel)
    Button cancelButton;
    public void dismiss(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * Injection must come before setOnClickListener, because submitButton and cancelButton are
     * null until it runs.
     */
    private View createContentView(Context context) {
        View inflateView = inflater.inflate(R.layout.detail_submit_note_view, null);
        ButterKnife.inject(this, inflateView);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return inflateView;
    }

}
