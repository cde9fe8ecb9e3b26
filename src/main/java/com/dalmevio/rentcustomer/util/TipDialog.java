/*
 * Builds and shows modal dialogs inside an Activity from inflated layouts. Each sets a title, a
 * centred message and button text, then wires click handlers to the dialog that show() returns.
 * The short onWarningDialog and onOKDialog overloads fill in defaults from string resources and
 * pass them on to fuller overloads. Several of them first write those defaults into the shared
 * static fields, so the fields hold whatever the latest such call stored. Most confirm handlers
 * dismiss the dialog, then run the given SureListener, or finish the host Activity when it is
 * null; cancel handlers only dismiss unless a cancel listener is given.
 */
package com.dalmevio.rentcustomer.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

/**
 * 确认对话框
 */
public class TipDialog {
    /**
     * Shared title text, overwritten from R.string.tips_title by each overload that sets it. It
     * works as per-call scratch state, not as a configured default.
     */
    private static String tipsTitle = "";
    /**
     * Message text that only the context-only overload fills, from R.string.tips_message_default,
     * right before using it.
     */
    private static String defaultTipsMessage = "";
    /**
     * Confirm button label. It is rewritten by several overloads (give-up text, caller text or OK
     * text), so its value after a call depends on which overload ran last.
     */
    private static String giveUpText = "";
    /**
     * A colour resource id, not an ARGB value; getColor resolves it for the confirm text. It is
     * not reassigned in this file, so every overload that omits a colour uses it.
     */
    private static int warningTextColor = R.color.font_black_2;

    /**
     * 警告对话框，有标题默认按钮文字是“放弃”
     *
     * @param context 上下文
     */
    public static void onWarningDialog(Activity context) {
        // All three defaults are reloaded on every call, so this overload shows the resource texts
        // whatever an earlier call left in the fields.
        tipsTitle = context.getString(R.string.tips_title);
        defaultTipsMessage = context.getString(R.string.tips_message_default);
        giveUpText = context.getString(R.string.giveup);
        // No listener is passed, so confirming closes the dialog and then finishes the Activity.
        onWarningDialog(context, defaultTipsMessage, tipsTitle, giveUpText, warningTextColor);
    }

    /**
     * 警告对话框，有标题默认按钮文字是“放弃”
     *
     * @param context 上下文
     * @param message 警告对话框的信息
     */
    public static void onWarningDialog(Activity context, String message) {
        // The null listener travels down to the full overload, where confirm falls back to
        // finishing the Activity.
        onWarningDialog(context, message, null);
    }

    /**
     * 警告对话框，有标题默认按钮文字是“放弃”
     *
     * @param context  上下文
     * @param message  警告对话框的信息
     * @param listener 监听
     */
    public static void onWarningDialog(Activity context, String message, SureListener listener) {
        // Only the title and button label are refreshed from resources; the message stays the
        // caller's.
        tipsTitle = context.getResources().getString(R.string.tips_title);
        giveUpText = context.getResources().getString(R.string.giveup);
        onWarningDialog(context, message, tipsTitle, giveUpText, warningTextColor, listener);
    }

    /**
     * Uses the resource give-up text as the button label and passes no listener, so confirming
     * finishes the Activity. isRedMessage only picks the confirm text colour.
     */
    public static void onWarningDialog(Activity context, String message, boolean isRedMessage) {
        onWarningDialog(context, message, context.getString(R.string.giveup), null, isRedMessage);
    }

    /**
     * Lets the caller choose the button label, which is stored in giveUpText before passing on.
     */
    public static void onWarningDialog(Activity context, String message, String text, SureListener listener, boolean isRedMessage) {
        tipsTitle = context.getString(R.string.tips_title);
        giveUpText = text;
        // True uses red for this dialog only. False uses the default warningTextColor.
        int textColor = isRedMessage ? R.color.font_red : warningTextColor;
        onWarningDialog(context, message, tipsTitle, giveUpText, textColor, listener);
    }

    /**
     * 警告对话框,根据传递的参数实现各个内容，默认可点击
     *
     * @param context 上下文
     * @param message 警告对话框的信息
     * @param title   警告对话框标题
     * @param selBtn  警告对话框按钮点击信息
     */
    public static void onWarningDialog(Activity context, String message, String title, String selBtn) {
        // The default colour is used and the listener is left null, so confirm finishes the
        // Activity.
        onWarningDialog(context, message, title, selBtn, warningTextColor);
    }

    /**
     * 警告对话框,根据传递的参数实现各个内容，默认可点击
     *
     * @param context  上下文
     * @param message  警告对话框的信息
     * @param title    警告对话框标题
     * @param selBtn   警告对话框按钮点击信息
     * @param listener 监听
     */
    public static void onWarningDialog(Activity context, String message, String title, String selBtn, SureListener listener) {
        // Same as the colour-taking form, but with the default warningTextColor filled in.
        onWarningDialog(context, message, title, selBtn, warningTextColor, listener);
    }


    /**
     * 警告对话框,根据传递的参数实现各个内容，默认可点击
     *
     * @param context       上下文
     * @param message       警告对话框的信息
     * @param title         警告对话框标题
     * @param selBtn        警告对话框按钮点击信息
     * @param warningTxtClr 警告字体颜色
     */
    public static void onWarningDialog(Activity context, String message, String title,
                                       String selBtn, int warningTxtClr) {
        // A null listener gives confirm its default action of finishing the Activity.
        onWarningDialog(context, message, title, selBtn, warningTxtClr, null);
    }

    /**
     * 警告对话框,根据传递的参数实现各个内容，默认可点击
     *
     * @param context       上下文
     * @param message       警告对话框的信息
     * @param title         警告对话框标题
     * @param selBtn        警告对话框按钮点击信息
     * @param warningTxtClr 警告字体颜色
     * @param listener      监听
     */
    public static void onWarningDialog(Activity context, String message,
                                       String title, String selBtn, int warningTxtClr,
                                       final SureListener listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null parent, the root's layout_ params are not applied. The whole view
        // then becomes the dialog content through the builder.
        View warningDialogView = inflater.inflate(R.layout.warning_dialog, null);

        RelativeLayout cancel = (RelativeLayout) warningDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) warningDialogView.findViewById(R.id.confirm_rl);
        TextView titleView = (TextView) warningDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) warningDialogView.findViewById(R.id.warning_words);
        TextView cancelView = (TextView) warningDialogView.findViewById(R.id.cancel);
        TextView confirmView = (TextView) warningDialogView.findViewById(R.id.confirm);

        titleView.setText(title);
        warningWordsView.setText(message);
        // Made visible explicitly here; the other variants leave this view's visibility as the
        // layout defines it.
        warningWordsView.setVisibility(View.VISIBLE);
        warningWordsView.setGravity(Gravity.CENTER);
        confirmView.setText(selBtn);
        // warningTxtClr must be an R.color id; getColor looks it up as a resource, so a raw ARGB
        // int would not resolve.
        confirmView.setTextColor(context.getResources().getColor(warningTxtClr));

        builder.setView(warningDialogView).create();
        // The dialog returned by show() is the instance the handlers below close; it is final so
        // the anonymous listeners can capture it.
        final AlertDialog dialog = builder.show();
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no callback runs and the Activity stays open.
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so the listener sees the dialog already
                // closed and may open another one.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    // With no listener, confirming leaves the current screen.
                    context.finish();
                }

            }
        });
    }

    /**
     * Callback for a dialog button. It receives the clicked button container (the RelativeLayout),
     * not the dialog.
     */
    public interface SureListener {
        public void onClick(View v);
    }

    /**
     * @param context：当前页面上下文
     * @param message:弹窗消息
     * @param title：标题
     */
    public static void onOkDialogWithPhone(final Activity context, final String message, final String title) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // A separate layout that holds a tappable phone number and a single confirm button.
        View unAvailableDialogWithPhone = inflater.inflate(R.layout.warning_dialog_with_phone, null);

        TextView titleView = (TextView) unAvailableDialogWithPhone.findViewById(R.id.dialog_title);
        TextView unAvailableView = (TextView) unAvailableDialogWithPhone
                .findViewById(R.id.dialog_content);

        // Final so the click handler can read the number's current text when tapped.
        final TextView unAvailablePhone = (TextView) unAvailableDialogWithPhone
                .findViewById(R.id.tv_phone_number);

        TextView confirm = (TextView) unAvailableDialogWithPhone.findViewById(R.id.confirm);
        titleView.setText(title);
        unAvailableView.setText(message);

        builder.setView(unAvailableDialogWithPhone).create();
        final AlertDialog dialog = builder.show();

        // Tapping the number leaves the dialog open; only confirm closes it.
        unAvailablePhone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The number is read from the view at tap time; for example, a view showing 12345
                // gives tel:12345. ACTION_DIAL opens the dialler pre-filled and does not place the
                // call.
                Uri uri = Uri.parse("tel:" + unAvailablePhone.getText().toString());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                context.startActivity(intent);
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm only closes; this dialog has no listener and never finishes the
                // Activity.
                dialog.dismiss();
            }
        });
    }

    /**
     * 警告对话框,根据传递的参数实现各个内容，默认可点击
     *
     * @param context         上下文
     * @param message         警告对话框的信息
     * @param title           警告对话框标题
     * @param canselBtn       取消按钮文字
     * @param selBtn          警告对话框按钮点击信息
     * @param warningTxtClr   警告字体颜色
     * @param confirmListener 确认监听
     * @param canselListener  取消监听
     */
    public static void onWarningDialog(Activity context, String message,
                                       String title, String canselBtn, String selBtn, int warningTxtClr,
                                       final SureListener confirmListener, final SureListener canselListener) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View warningDialogView = inflater.inflate(R.layout.warning_dialog, null);

        RelativeLayout cancel = (RelativeLayout) warningDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) warningDialogView.findViewById(R.id.confirm_rl);
        TextView titleView = (TextView) warningDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) warningDialogView.findViewById(R.id.warning_words);
        TextView cancelView = (TextView) warningDialogView.findViewById(R.id.cancel);
        TextView confirmView = (TextView) warningDialogView.findViewById(R.id.confirm);

        titleView.setText(title);
        warningWordsView.setText(message);
        warningWordsView.setGravity(Gravity.CENTER);
        confirmView.setText(selBtn);
        // Unlike the shorter variants, the cancel label here comes from the caller.
        cancelView.setText(canselBtn);
        confirmView.setTextColor(context.getResources().getColor(warningTxtClr));

        // setCancelable(false) on the builder means the back key and outside taps do not close the
        // dialog; only the two buttons do.
        builder.setView(warningDialogView).setCancelable(false).create();
        final AlertDialog dialog = builder.show();
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the optional cancel listener runs; with
                // null, cancel just closes.
                dialog.dismiss();

                if (canselListener != null) {
                    canselListener.onClick(v);
                }

            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm keeps the usual default and finishes the Activity when confirmListener
                // is null.
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    context.finish();
                }

            }
        });
    }

    /**
     * 警告对话框，根据传递的参数实现各个内容,带checkbox
     *
     * @param context         上下文
     * @param message         警告对话框的信息
     * @param title           警告对话框标题
     * @param selBtn          警告对话框按钮点击信息
     * @param warningTxtClr   警告字体颜色
     * @param confirmListener 监听
     */
    public static void onWarningDialogWithCheckBox(Activity context, String message,
                                                   String title, String selBtn, int warningTxtClr,
                                                   final SureListener confirmListener, OnCheckedChangeListener listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View warningDialogView = inflater.inflate(R.layout.warning_dialog, null);

        RelativeLayout cancel = (RelativeLayout) warningDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) warningDialogView.findViewById(R.id.confirm_rl);
        // The checkbox in the shared layout is made visible only by this variant.
        CheckBox checkBox = (CheckBox) warningDialogView.findViewById(R.id.cb_flag_notip);
        checkBox.setVisibility(View.VISIBLE);
        TextView titleView = (TextView) warningDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) warningDialogView.findViewById(R.id.warning_words);
        TextView cancelView = (TextView) warningDialogView.findViewById(R.id.cancel);
        TextView confirmView = (TextView) warningDialogView.findViewById(R.id.confirm);

        titleView.setText(title);
        warningWordsView.setText(message);
        warningWordsView.setGravity(Gravity.CENTER);
        confirmView.setText(selBtn);
        confirmView.setTextColor(context.getResources().getColor(
                warningTxtClr));

        // Cancel and confirm behave as in the basic warning dialog; the checkbox is the only
        // addition.
        builder.setView(warningDialogView).create();
        final AlertDialog dialog = builder.show();
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    context.finish();
                }

            }
        });
        // Attached after show(), so it fires on each check change while the dialog is open. The
        // button handlers never read the box, so the caller's listener must record its state.
        checkBox.setOnCheckedChangeListener(listener);

    }

    /**
     * 确定对话框
     *
     * @param context 上下文
     * @param message 对话框的信息
     */
    public static void onOKDialog(Activity context, String message) {
        // A null title makes the fuller overload hide the title view.
        onOKDialog(context, message, null);
    }

    /**
     * 确定对话框
     *
     * @param context 上下文
     * @param message 对话框的信息
     * @param title   对话框标题
     */
    public static void onOKDialog(Activity context, String message, String title) {
        // Stores the OK text in the shared giveUpText field, then uses it as the single button
        // label.
        giveUpText = context.getString(R.string.ok);
        onOKDialog(context, message, title, giveUpText);
    }

    /**
     * 确定对话框
     *
     * @param context 上下文
     * @param message 对话框的信息
     * @param title   对话框标题
     * @param selBtn  对话框按钮点击信息
     */
    public static void onOKDialog(Activity context, String message, String title, String selBtn) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View okDialogView = inflater.inflate(R.layout.warning_dialog, null);
        // Looked up along with the other views; this method does not change it afterwards.
        View divider = okDialogView.findViewById(R.id.divider1);

        RelativeLayout cancel = (RelativeLayout) okDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) okDialogView.findViewById(R.id.confirm_rl);
        TextView titleView = (TextView) okDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) okDialogView.findViewById(R.id.warning_words);
        TextView confirmView = (TextView) okDialogView.findViewById(R.id.confirm);
        // A null or empty title sets the view to GONE, so it takes no space and the message moves
        // up.
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        warningWordsView.setText(message);
        warningWordsView.setGravity(Gravity.CENTER);
        // Single-button form: the cancel area is removed, so confirm is the only button.
        cancel.setVisibility(View.GONE);
        // Uses the fixed default colour; this overload takes no colour argument.
        confirmView.setTextColor(context.getResources().getColor(warningTextColor));
        confirmView.setText(selBtn);
        builder.setView(okDialogView).create();
        final AlertDialog dialog = builder.show();
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm only closes here; unlike the listener overloads, nothing finishes the
                // Activity.
                dialog.dismiss();
            }
        });
    }

    /**
     * @param context
     * @param message
     * @param title
     * @param selBtn
     * @param listener 设置监听，使用监听在点击按钮的时候做相关操作
     */
    public static void onOKDialog(Activity context, String message, String title, String selBtn,
                                  final SureListener listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View okDialogView = inflater.inflate(R.layout.warning_dialog, null);
        View divider = okDialogView.findViewById(R.id.divider1);

        RelativeLayout cancel = (RelativeLayout) okDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) okDialogView.findViewById(R.id.confirm_rl);
        TextView titleView = (TextView) okDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) okDialogView.findViewById(R.id.warning_words);
        TextView confirmView = (TextView) okDialogView.findViewById(R.id.confirm);
        // The same title rule applies: null or empty hides the title view.
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        warningWordsView.setText(message);
        warningWordsView.setGravity(Gravity.CENTER);
        // No text colour is set, so the confirm label keeps the colour from the layout.
        confirmView.setText(selBtn);
        builder.setView(okDialogView).create();
        final AlertDialog dialog = builder.show();
        // This overload keeps the cancel area visible, so the dialog has two buttons; cancel only
        // closes it.
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    // With a null listener, confirm finishes the Activity after closing the
                    // dialog.
                    context.finish();
                }

            }
        });
    }

    /**
     * 警告对话框,根据传递的参数实现各个内容
     *
     * @param context       上下文
     * @param message       警告对话框的信息
     * @param title         警告对话框标题
     * @param selBtn        警告对话框按钮点击信息
     * @param warningTxtClr 警告字体颜色
     * @param listener      监听
     */
    public static void onWarningDialogRedColor(Activity context, String message, String title, String selBtn,
                                               int warningTxtClr, final SureListener listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A different layout that uses the same view ids as warning_dialog, so each lookup below
        // needs red_dialog to define that id.
        View warningDialogView = inflater.inflate(R.layout.red_dialog, null);

        RelativeLayout cancel = (RelativeLayout) warningDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) warningDialogView.findViewById(R.id.confirm_rl);
        TextView titleView = (TextView) warningDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) warningDialogView.findViewById(R.id.warning_words);
        TextView cancelView = (TextView) warningDialogView.findViewById(R.id.cancel);
        TextView confirmView = (TextView) warningDialogView.findViewById(R.id.confirm);

        titleView.setText(title);
        warningWordsView.setText(message);
        warningWordsView.setGravity(Gravity.CENTER);
        confirmView.setText(selBtn);
        // The confirm colour is still taken from the argument, on top of whatever the red layout
        // styles.
        confirmView.setTextColor(context.getResources().getColor(warningTxtClr));

        builder.setView(warningDialogView).create();
        final AlertDialog dialog = builder.show();
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    // Same fallback as the other warning variants: no listener means the Activity
                    // is finished.
                    context.finish();
                }

            }
        });
    }

    /**
     * 警告对话框,根据传递的参数实现各个内容，默认可点击，可以设置取消按钮的文字
     *
     * @param context       上下文
     * @param message       警告对话框的信息
     * @param title         警告对话框标题
     * @param selBtn        警告对话框按钮点击信息
     * @param warningTxtClr 警告字体颜色
     * @param canselItem    取消字体
     * @param listener      监听
     */
    public static void onWarningDialogAllCustom(Activity context, String message,
                                                String title, String selBtn, int warningTxtClr, String canselItem,
                                                final SureListener listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View warningDialogView = inflater.inflate(R.layout.warning_dialog, null);

        RelativeLayout cancel = (RelativeLayout) warningDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) warningDialogView.findViewById(R.id.confirm_rl);
        TextView titleView = (TextView) warningDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) warningDialogView.findViewById(R.id.warning_words);
        TextView cancelView = (TextView) warningDialogView.findViewById(R.id.cancel);
        TextView confirmView = (TextView) warningDialogView.findViewById(R.id.confirm);
        // The cancel label comes from the caller; the cancel button still only closes the dialog.
        cancelView.setText(canselItem);
        titleView.setText(title);
        warningWordsView.setText(message);
        warningWordsView.setGravity(Gravity.CENTER);
        confirmView.setText(selBtn);
        confirmView.setTextColor(context.getResources().getColor(warningTxtClr));

        builder.setView(warningDialogView).create();
        final AlertDialog dialog = builder.show();
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    // Without a listener, confirming ends the Activity.
                    context.finish();
                }
            }
        });
    }

    /**
     * 确认对话框，取消按钮被隐藏，对话框不可取消
     *
     * @param context 上下文
     * @param message 警告对话框的信息
     * @param title   警告对话框标题
     * @param selBtn  警告对话框按钮点击信息
     * @param listener 监听
     */
    public static void onOKDialogNoCancel(Activity context, String message, String title,
                                          String selBtn, final SureListener listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View okDialogView = inflater.inflate(R.layout.warning_dialog, null);
        View divider = okDialogView.findViewById(R.id.divider1);

        RelativeLayout cancel = (RelativeLayout) okDialogView.findViewById(R.id.cancel_rl);
        RelativeLayout confirm = (RelativeLayout) okDialogView.findViewById(R.id.confirm_rl);
        TextView titleView = (TextView) okDialogView.findViewById(R.id.dialog_title);
        TextView warningWordsView = (TextView) okDialogView.findViewById(R.id.warning_words);
        TextView confirmView = (TextView) okDialogView.findViewById(R.id.confirm);
        // A null or empty title hides the title view, as in onOKDialog.
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        warningWordsView.setText(message);
        warningWordsView.setGravity(Gravity.CENTER);
        // The cancel area is hidden, so the confirm button is the only visible way out.
        cancel.setVisibility(View.GONE);

        confirmView.setText(selBtn);
        builder.setView(okDialogView).create();
        // This shown instance is the one made non-cancelable below. Back key and outside taps
        // therefore leave it open until confirm is pressed.
        final AlertDialog dialog = builder.show();

        // 对话框设置成不可取消
        dialog.setCancelable(false);

        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    // With a null listener, confirming finishes the Activity, so the caller cannot
                    // stay on screen without passing one.
                    context.finish();
                }

            }
        });
    }


}
