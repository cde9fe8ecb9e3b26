package com.dalmevio.rentcustomer.proxy;

import android.os.Message;

import com.dalmevio.rentcustomer.proxy.handler.BaseHandler;

/**
 * Hands messages from controls to the host's handler. Every call only queues a message, so it can
 * be made from any thread; the handler runs it on the host's looper.
 */
public class MessageProxy {

    private BaseHandler handler;

    public MessageProxy(BaseHandler handler) {
        this.handler = handler;
    }

    public void showDialog() {
        sendDialogMessage(1);
    }

    public void showCancelableDialog() {
        sendDialogMessage(2);
    }

    public void hideDialog() {
        sendDialogMessage(0);
    }

    // arg1 3 drives the loading dialog, arg2 tells BaseHandler which way
    private void sendDialogMessage(int arg2) {
        Message message = Message.obtain();
        message.arg1 = 3;
        message.arg2 = arg2;
        sendMessage(message);
    }

    public void sendMessage(Message message) {
        handler.sendMessage(message);
    }

    /**
     * Queues the message like sendMessage; beforeDispatch runs on the host's looper right before
     * it, in the same step.
     */
    public void sendMessage(final Message message, final Runnable beforeDispatch) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                beforeDispatch.run();
                handler.dispatchMessage(message);
            }
        });
    }
}
