package com.dalmevio.rentcustomer.ui.control;

import android.os.Message;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every control. ControlFactory builds a runtime subclass of it, so the AsyncMethod ones
 * run on a worker thread; results go into the model and the host is told by the name of its
 * public callback method.
 */
public class BaseControl {

    protected EallApi api;

    protected ModelMap model;
    private ModelMap hostModel;

    private MessageProxy messageProxy;

    public BaseControl(MessageProxy messageProxy) {
        this.messageProxy = messageProxy;
        api = EallApplication.getInstance().getApi();
    }

    /**
     * The control writes into a staging model: what one thread stores reaches the host's model
     * right before that thread's next callback runs, so each callback reads what its own job
     * stored even when several jobs finish before the host's looper gets to them.
     */
    public void setModel(ModelMap model) {
        hostModel = model;
        this.model = new StagedModel();
    }

    /**
     * arg1 2 makes BaseHandler call the host's public method of this name.
     */
    protected void sendMessage(String methodName) {
        Message message = Message.obtain();
        message.arg1 = 2;
        message.obj = methodName;
        final List<Object[]> stored = ((StagedModel) model).take();
        messageProxy.sendMessage(message, new Runnable() {
            @Override
            public void run() {
                for (Object[] entry : stored) {
                    if (entry[0] instanceof ModelMap.GString) {
                        hostModel.put((ModelMap.GString) entry[0], entry[1]);
                    } else {
                        hostModel.put((ModelMap.GInteger) entry[0], entry[1]);
                    }
                }
            }
        });
    }

    private static class StagedModel extends ModelMap {
        private final ThreadLocal<List<Object[]>> stored = new ThreadLocal<List<Object[]>>() {
            @Override
            protected List<Object[]> initialValue() {
                return new ArrayList<Object[]>();
            }
        };

        @Override
        public <T> void put(GString<T> key, Object v) {
            stored.get().add(new Object[]{key, v});
        }

        @Override
        public <T> void put(GInteger<T> key, Object v) {
            stored.get().add(new Object[]{key, v});
        }

        List<Object[]> take() {
            List<Object[]> entries = stored.get();
            stored.remove();
            return entries;
        }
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
