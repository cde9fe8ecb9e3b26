/*
 * Binds message handling to any object held weakly, with an optional context. Without one,
 * getContext returns the application instance, so the target is dropped only after collection.
 * With an Activity context, the target is also dropped once that activity is finishing.
 */
package com.dalmevio.rentcustomer.proxy.handler;

import android.app.Activity;
import android.content.Context;

import com.dalmevio.rentcustomer.EallApplication;

public class AsyObjHandler extends BaseHandler<Object> {

    public AsyObjHandler(Object respObj) {
        super(respObj);
    }

    private Context context;

    public AsyObjHandler(Object respObj, Context context) {
        this(respObj);
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context == null ? EallApplication.getInstance() : context;
    }

    @Override
    protected Object getTarget() {
        Context context = getContext();
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        } else {
            return reference.get();
        }
    }

}
