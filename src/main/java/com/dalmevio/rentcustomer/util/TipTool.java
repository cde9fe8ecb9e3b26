/*
 * Shows short notices as centred Toasts: either plain text, or a custom view with a success or
 * failure icon and an optional message. Both paths show a toast only when the top running task's
 * base activity belongs to this app's package. Both share one static lastToast and cancel the
 * previous toast before showing a new one, so notices replace each other instead of queueing.
 * Messages longer than 15 characters get the long duration.
 */
package com.dalmevio.rentcustomer.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.rentcustomer.R;

import java.util.List;

/**
 * 警告提示框
 */
public class TipTool {
    /**
     * Picks the icon: WRONG shows the no drawable, and RIGHT shows the yes drawable.
     */
    public enum Status {
        RIGHT, WRONG
    }

    /**
     * 保存上一次的Toast，以便再次提示时取消
     */
    private static Toast lastToast;

    /**
     * 通用Toast提示信息创建弹窗,会判断本app是否在运行状态，在运行则弹出Toast
     *
     * @param context
     * @param message
     */
    public static void onCreateToastDialog(Context context, String message) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the top task; the list holds at most one entry.
        List<RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(1);
        // A null or empty task list means nothing is shown.
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {

            // If another app's task is in front, the call does nothing and lastToast is left
            // unchanged.
            if (context.getPackageName().equals(
                    runningTaskInfos.get(0).baseActivity.getPackageName())) {
                if (lastToast != null) {
                    lastToast.cancel();
                }
                // message must be non-null because length() is called. For example, 16 characters
                // gives LENGTH_LONG and 15 gives LENGTH_SHORT.
                if (message.length() > 15) {
                    lastToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                } else {
                    lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                }
                lastToast.setGravity(Gravity.CENTER, 0, 0);
                lastToast.show();
            }
        }

    }

    /**
     * 创建不带提示信息的提示成功的弹出框
     *
     * @param context 上下文
     */
    public static void onCreateTip(Context context) {
        // A null message shows the success icon alone.
        onCreateTip(context, null, Status.RIGHT);
    }

    /**
     * 创建提示成功的弹出框
     *
     * @param context 上下文
     * @param message 提示信息
     */
    public static void onCreateTip(Context context, String message) {
        onCreateTip(context, message, Status.RIGHT);
    }

    /**
     * 创建不带提示信息的弹出框
     *
     * @param context 上下文
     * @param status  提示信息成功与否的标示
     */
    public static void onCreateTip(Context context, Status status) {
        onCreateTip(context, null, status);
    }

    /**
     * 创建提示信息
     *
     * @param context
     * @param message
     * @param status
     */
    public static void onCreateTip(Context context, String message, Status status) {
        // A null status is rejected with the same exception and text as a null context.
        if (context == null || status == null) {
            throw new IllegalArgumentException("Context can't be null.");
        }

        View tipView = LayoutInflater.from(context).inflate(R.layout.toast_tips, null);

        ImageView image = (ImageView) tipView.findViewById(R.id.toast_tips_image);
        TextView tipMessage = (TextView) tipView.findViewById(R.id.toast_tips_message);

        // Any status other than WRONG gets the success icon.
        if (status == Status.WRONG) {
            image.setImageResource(R.drawable.no);
        } else {
            image.setImageResource(R.drawable.yes);
        }

        // A null or empty message removes the text view, leaving only the icon.
        if (message != null && !"".equals(message)) {
            tipMessage.setText(message);
            tipMessage.setVisibility(View.VISIBLE);
        } else {
            tipMessage.setVisibility(View.GONE);
        }

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> runningTaskInfos = activityManager
                .getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {

            if (context.getPackageName().equals(
                    runningTaskInfos.get(0).baseActivity.getPackageName())) {

                if (lastToast != null) {
                    lastToast.cancel();
                }
                // A new Toast is built so that setView can supply the inflated tip layout in place
                // of plain text.
                lastToast = new Toast(context);
                lastToast.setGravity(Gravity.CENTER, 0, 0);
                // Uses the same 15-character threshold as the text toast; a missing or empty
                // message always gets the short duration.
                if (message != null && !"".equals(message) && message.length() > 15) {
                    lastToast.setDuration(Toast.LENGTH_LONG);
                } else {
                    lastToast.setDuration(Toast.LENGTH_SHORT);
                }

                lastToast.setView(tipView);
                lastToast.show();
            }
        }
    }
}
