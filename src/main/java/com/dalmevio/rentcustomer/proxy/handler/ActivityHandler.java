/*
 * Binds message handling to an Activity held weakly; messages are acted on only while the activity
 * is still referenced and not finishing.
 */
package com.dalmevio.rentcustomer.proxy.handler;

import android.app.Activity;
import android.content.Context;

public class ActivityHandler extends BaseHandler<Activity> {

    public ActivityHandler(Activity respObj) {
        super(respObj);
    }

    @Override
    public Context getContext() {
        // Returns the activity even while it is finishing; returns null once it has been
        // collected.
        return reference.get();
    }

    @Override
    protected Activity getTarget() {
        return getActivity();
    }

    protected Activity getActivity() {
        Activity activity = reference.get();
        if (activity == null) {
            return null;
        } else if (activity.isFinishing()) {
            return null;
        } else {
            return activity;
        }
    }

}
