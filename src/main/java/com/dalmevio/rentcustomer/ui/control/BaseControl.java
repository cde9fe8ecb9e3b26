package com.dalmevio.rentcustomer.ui.control;

import android.os.Message;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;

import de.devland.esperandro.Esperandro;

/**
 * Base of every control. ControlFactory builds a runtime subclass of it, so the AsyncMethod ones
 * run on a worker thread; results go into the model and the host is told by the name of its
 * public callback method.
 */
public class BaseControl {

    // the same api object under both names
    protected EallApi api;
    protected EallApi a;

    // the host's model, under both names
    protected ModelMap model;
    protected ModelMap b;

    private MessageProxy messageProxy;

    public BaseControl(MessageProxy messageProxy) {
        this.messageProxy = messageProxy;
        api = EallApplication.getInstance().getApi();
        a = api;
    }

    public void setModel(ModelMap model) {
        this.model = model;
        b = model;
    }

    /**
     * arg1 2 makes BaseHandler call the host's public method of this name.
     */
    protected void sendMessage(String methodName) {
        Message message = Message.obtain();
        message.arg1 = 2;
        message.obj = methodName;
        messageProxy.sendMessage(message);
    }

    protected void b(String methodName) {
        sendMessage(methodName);
    }

    /**
     * A service error carries the server's text, which is shown as a toast (arg1 1); an empty
     * text (token expired, already sent to EventCenter) and other failures are only printed.
     */
    protected void handleException(Exception e) {
        e.printStackTrace();
        if (e instanceof DalmevioServiceException && e.getMessage() != null
                && !"".equals(e.getMessage().trim())) {
            Message message = Message.obtain();
            message.arg1 = 1;
            message.obj = e.getMessage();
            messageProxy.sendMessage(message);
        }
    }

    protected void a(Exception e) {
        handleException(e);
    }

    public <P> P getSharePreference(Class<P> tClass) {
        return Esperandro.getPreferences(tClass, EallApplication.getInstance());
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDestroyView() {
    }
}
