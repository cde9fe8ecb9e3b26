/*
 * Binds message handling to a support Fragment held weakly, treating it as gone once it is being
 * removed or its activity is missing or finishing.
 */
package com.dalmevio.rentcustomer.proxy.handler;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalmevio.rentcustomer.EallApplication;

public class AsyFragmentHandler extends BaseHandler<Fragment> {

    public AsyFragmentHandler(Fragment respObj) {
        super(respObj);
    }

    @Override
    public Context getContext() {
        Fragment fragment = getFragment();
        // Falls back to the application instance whenever getFragment rejects the fragment, not
        // only after collection.
        return fragment != null ? fragment.getActivity() : EallApplication.getInstance();
    }

    @Override
    protected Fragment getTarget() {
        return getFragment();
    }

    protected Fragment getFragment() {
        Fragment fragment = reference.get();
        if (fragment == null || fragment.isRemoving() || fragment.getActivity() == null
                || fragment.getActivity().isFinishing()) {
            return null;
        } else {
            return fragment;
        }
    }
}
