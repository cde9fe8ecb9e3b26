/*
 * Full-screen dialog with two buttons that lead the user either to the schedule screen or back to
 * the main activity. The constructor inflates the layout, binds its click handlers with
 * ButterKnife and stretches the window to the whole display. showSelfDialog and close check the
 * showing state, so repeated calls do nothing. Each button handler dismisses the dialog before it
 * navigates through NavigateManager.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class AddAppointmentDialog extends Dialog {


    private Context context;
    private AddAppointmentDialog self;
    private LayoutInflater inflater;
    private View contentView;
    private String defaultValue;
    /**
     * goToSchedule calls this without a null check, so it must be set through setOnCloseListener
     * before the schedule button can be pressed.
     */
    OnCloseListener closeListener;

    public interface OnCloseListener {
        public void close();
    }


    public AddAppointmentDialog(Context context) {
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

    private void setupWindow() {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // A factor of 1.0 keeps the full display size, so a 1080×1920 px display gives a 1080×1920
        // window.
        p.width = (int) (d.widthPixels * 1.0);
        p.height = (int) (d.heightPixels * 1.0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    private View inflateContentView() {
        contentView = inflater.inflate(R.layout.dialog_add_appointment, null);
        ButterKnife.inject(this, contentView);
        return contentView;
    }

    public void showSelfDialog() {
        // self is assigned in init, so after construction only the isShowing check matters, and
        // calling this while the dialog is visible is a no-op.
        if (self != null && !self.isShowing()) {
            show();
        }
    }

    public void close() {
        if (self != null && self.isShowing()) {
            self.dismiss();
        }
    }

    @OnClick(R.id.btn_to_schedule)
    public void goToSchedule() {
        // The dialog is dismissed first, then the listener is told, then the schedule screen is
        // opened.
        close();
        closeListener.close();
        NavigateManager.gotoSchedule(getContext());
    }

    @OnClick(R.id.btn_to_house_list)
    public void goToHouseList() {
        close();
        // getOwnerActivity returns null when no owner activity has been set on the dialog, so
        // finishing the owner is skipped in that case.
        if (getOwnerActivity() != null) {
            getOwnerActivity().finish();
        }
        NavigateManager.gotoMainActivity(getContext(), -1);
    }




    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }
}
