/*
 * Full-screen dialog for editing a short self-introduction. An optional default text is copied
 * into the edit field each time the dialog is shown. Cancel dismisses it. Save passes the trimmed
 * text to an update listener but leaves the dialog open. Views and click handlers are bound with
 * ButterKnife when the dialog is constructed.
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
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class SelfIntroduceDialog extends Dialog {

    @InjectView(R.id.et_describe)
    EditText introduceEdit;

    @InjectView(R.id.btn_save)
    Button saveButton;

    @InjectView(R.id.iv_cancel)
    ImageView closeImage;


    private Context context;
    private SelfIntroduceDialog self;
    private LayoutInflater inflater;
    private View contentView;
    /**
     * Set through setDefaultValue and read only in showSelfDialog, so it must be set before
     * showing for it to appear.
     */
    private String defaultValue;

    /**
     * saveOperation calls this without a null check, so it must be set before save can be pressed.
     */
    private OnUpdateIntroduceListener updateListener;


    public SelfIntroduceDialog(Context context) {
        super(context, R.style.dialog);
        init(context);
    }

    public void setDefaultValue(String message) {
        defaultValue = message;
    }

    private void init(Context context) {
        self = this;
        this.context = context;
        inflater = LayoutInflater.from(context);
        setContentView(inflateContentView());
        setCanceledOnTouchOutside(true);
        setupWindow();
    }

    public void setOnUpdateIntroduceListener(OnUpdateIntroduceListener listener) {
        this.updateListener = listener;
    }

    private void setupWindow() {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // A factor of 1.0 keeps the full display size.
        p.width = (int) (d.widthPixels * 1.0);
        p.height = (int) (d.heightPixels * 1.0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    private View inflateContentView() {
        contentView = inflater.inflate(R.layout.dialog_self_introduce, null);
        ButterKnife.inject(this, contentView);
        return contentView;
    }

    public void showSelfDialog() {
        if (self != null && !self.isShowing()) {
            // When the default value is reported empty, the field keeps the text it already had,
            // including text from an earlier showing.
            if (!IsNullOrEmpty.isEmpty(defaultValue)){
                introduceEdit.setText(defaultValue);
            }
            show();
        }
    }

    public void close() {
        if (self != null && self.isShowing()) {
            self.dismiss();
        }
    }

    public  interface  OnUpdateIntroduceListener{
        void onUpdateIntroduceListener(String content);
    }

    @OnClick(R.id.iv_cancel)
    public void closeOperation() {
        close();
    }

    @OnClick(R.id.btn_save)
    public void saveOperation() {
        updateListener.onUpdateIntroduceListener(introduceEdit.getText().toString().trim());
    }
}
