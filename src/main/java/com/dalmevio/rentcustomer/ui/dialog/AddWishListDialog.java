/*
 * Full-screen dialog with a save button and a cancel image, built from the wish-list layout. The
 * owning Activity passed to the constructor supplies both the display metrics for sizing and the
 * context for navigation. Cancel only dismisses the dialog. Save dismisses it and then opens the
 * wish-list screen through NavigateManager.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class AddWishListDialog extends Dialog {

    @InjectView(R.id.btn_save)
    Button saveButton;

    @InjectView(R.id.iv_cancel)
    ImageView closeImage;

    /**
     * This is kept as an Activity rather than a plain Context because it is the context handed to
     * NavigateManager.gotoWishListActivity when save is pressed.
     */
    private Activity ownerActivity;
    private AddWishListDialog self;
    private LayoutInflater inflater;
    private View contentView;
    private String defaultValue;


    public AddWishListDialog(Activity context) {
        super(context, R.style.dialog);
        init(context);
    }

    public void setDefaultValue(String message) {
        defaultValue = message;
    }

    /**
     * inflateContentView must run before setupWindow finishes setting up the window; the injection
     * inside it binds saveButton, closeImage and both click handlers.
     */
    private void init(Activity context) {
        self = this;
        this.ownerActivity = context;
        inflater = LayoutInflater.from(context);
        setContentView(inflateContentView());
        setCanceledOnTouchOutside(true);
        setupWindow();
    }

    private void setupWindow() {
        DisplayMetrics d = ownerActivity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // A factor of 1.0 leaves the display size unchanged, so the dialog fills the screen.
        p.width = (int) (d.widthPixels * 1.0);
        p.height = (int) (d.heightPixels * 1.0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    private View inflateContentView() {
        contentView = inflater.inflate(R.layout.dialog_add_wish, null);
        ButterKnife.inject(this, contentView);
        return contentView;
    }

    public void showSelfDialog() {
        // self is set in init, so this reduces to an isShowing check that keeps a second call from
        // showing the dialog again.
        if (self != null && !self.isShowing()) {
            show();
        }
    }

    public void close() {
        if (self != null && self.isShowing()) {
            self.dismiss();
        }
    }

    @OnClick(R.id.iv_cancel)
    public void closeOperation() {
        close();
    }

    @OnClick(R.id.btn_save)
    public void saveOperation() {
        // The dialog closes before navigation, so it is not left open over the screen it launches.
        close();
        NavigateManager.gotoWishListActivity(ownerActivity);
    }

}
