/*
 * Lays out a two-line prompt, two buttons and a tappable hint line on the base panel. The two
 * buttons dismiss the dialog and call the launch listener. The hint line goes through close() and
 * so reaches the close listener instead.
 */
package com.dalmevio.rentcustomer.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * 请用户去应用市场评分: "去评分"调 login()，"不了，谢谢"调 register()，"以后再说"只是关闭。
 */
public class MarketScorePopDialog extends BasePopDialog {

    private LaunchListener launchListener;

    public interface LaunchListener {
        /**
         * The user agreed to rate the app.
         */
        void login();

        /**
         * The user declined.
         */
        void register();
    }

    public MarketScorePopDialog(Context context, int theme) {
        super(context, theme);
        addText("喜欢我们的应用吗？", 18, COLOR_TEXT);
        addText("去应用市场给个好评，鼓励一下我们吧", 14, COLOR_HINT);
        addButton("去评分", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() rather than close(), so these two choices reach only the launch
                // listener and never the close listener.
                dismiss();
                if (launchListener != null) {
                    launchListener.login();
                }
            }
        });
        addButton("不了，谢谢", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (launchListener != null) {
                    launchListener.register();
                }
            }
        });
        // The text is not empty, so addText returns a view here rather than null.
        addText("以后再说", 13, COLOR_HINT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public void setLaunchListener(LaunchListener launchListener) {
        this.launchListener = launchListener;
    }
}
