/*
 * Shows up to three text lines and one filled button that closes the dialog and notifies its close
 * listener. A null or empty title, name or point leaves that line out, because addText skips it.
 */
package com.dalmevio.rentcustomer.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * 登录/注册成功的提示: 标题、用户名、提示语和"知道了"按钮
 */
public class SucEnterDialog extends BasePopDialog {

    public SucEnterDialog(Context context, int theme, String name, String title, String point) {
        super(context, theme);
        addText(title, 18, COLOR_TEXT);
        addText(name, 15, COLOR_ACCENT);
        addText(point, 14, COLOR_HINT);
        addButton("知道了", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }
}
