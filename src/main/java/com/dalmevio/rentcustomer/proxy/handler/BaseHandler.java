/*
 * Base for handlers that deliver messages to a weakly held target. handleMessage asks the
 * subclass's getTarget for the target and drops the message when that is null. Otherwise arg1
 * selects the action: 1 shows a toast, 2 calls a method on the target by reflection, and 3 shows
 * or hides a loading dialog that this handler owns and reuses.
 */
package com.dalmevio.rentcustomer.proxy.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.dialog.LoadingDialog;
import com.dalmevio.rentcustomer.util.TipTool;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseHandler<Re> extends Handler implements IContext {

    /**
     * Weak, so a pending message does not keep an activity, fragment or adapter from being
     * collected.
     */
    protected WeakReference<Re> reference;

    public BaseHandler(Re respObj) {
        // Handler's no-argument constructor uses the current thread's Looper, so handleMessage
        // runs on the thread that created this handler.
        super();
        reference = new WeakReference<Re>(respObj);
    }


    @Override
    public void handleMessage(Message msg) {
        Re object = getTarget();
        if (object != null) {
            switch (msg.arg1) {
                case 2:
                    invokeMethodWithBundle(object, msg);
                    break;
                case 3:
                    // For dialog control, arg2 1 shows the blocking dialog, 2 shows the cancelable
                    // one, and any other value hides it.
                    switch (msg.arg2) {
                        case 1:
                            showDialog();
                            break;
                        case 2:
                            showCancelDialog();
                            break;
                        default:
                            hideDialog();
                            break;
                    }
                    break;
                case 1:
                    if (msg.obj instanceof String) {
                        TipTool.onCreateToastDialog(getContext(), msg.obj
                                + "");
                    } else if (msg.obj instanceof Integer) {
                        TipTool.onCreateToastDialog(getContext(),
                                getContext().getString(
                                        ((Integer) msg.obj).intValue())
                                        + "");
                    } else {
                        TipTool.onCreateToastDialog(getContext(), msg.obj
                                + "");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up a public method named by msg.obj that takes a Bundle and passes it msg.getData();
     * if none exists, falls back to a public no-argument method of the same name. Example: obj
     * "loadDataCallBack" calls loadDataCallBack(Bundle) if present, else loadDataCallBack(). A
     * missing no-argument method or an access failure shows a toast, while an exception thrown by
     * the target is only printed.
     */
    private void invokeMethodWithBundle(Re re, Message msg) {
        try {
            if (!(msg.obj instanceof String)) {
                TipTool.onCreateToastDialog(getContext(), "Method error:"
                        + msg.obj);
            } else {
                Method method;
                try {
                    method = re.getClass().getMethod(
                            msg.obj + "", Bundle.class);
                    if (method == null) {
                        return;
                    }
                } catch (NoSuchMethodException noSuchMethodException) {
                    invokeNoArgMethod(re, msg);
                    return;
                }
                method.setAccessible(true);
                method.invoke(re, msg.getData());
            }
        } catch (NoSuchMethodException e) {
            TipTool.onCreateToastDialog(getContext(),
                    "NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            TipTool.onCreateToastDialog(getContext(),
                    "IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private void invokeNoArgMethod(Re re, Message msg)
            throws NoSuchMethodException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException {
        Method method;
        method = re.getClass().getMethod(msg.obj + "");
        if (method == null) {
            throw new NoSuchMethodException(msg.obj + "");
        }
        method.setAccessible(true);
        method.invoke(re);
    }

    protected abstract Re getTarget();


    /**
     * Created on first show and then reused, so its style is set by whichever show method ran
     * first.
     */
    private LoadingDialog dialog;

    public void showDialog() {
        if (getContext() != null) {
            // Dismisses an already showing dialog before showing it again with the new cancel
            // setting.
            hideDialog();
            if (null == dialog) {
                dialog = new LoadingDialog(getContext(),
                        R.style.dialog_new);
                dialog.setMessage(getContext().getString(R.string.pls_wait));
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    public void showCancelDialog() {

        if (getContext() != null) {
            hideDialog();
            if (null == dialog) {
                dialog = new LoadingDialog(getContext());
                dialog.setMessage(getContext().getString(R.string.pls_wait));
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    public void hideDialog() {
        if (getContext() != null && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void onDestroy() {
        hideDialog();
    }
}
