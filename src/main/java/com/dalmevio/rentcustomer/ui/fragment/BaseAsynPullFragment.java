/*
 * Pull-list base that adds an onUserVisible hook, empty by default, and calls it each time the
 * user-visible hint is set.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.rentcustomer.ui.control.BaseControl;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public abstract class BaseAsynPullFragment<T extends BaseControl>
        extends BaseAsynFragment<T>
        implements OnRefreshListener {
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        ViewGroup v = (ViewGroup) root;
    }

    protected void onUserVisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs for true and false alike, so an override that cares must read
        // getUserVisibleHint itself.
        onUserVisible();
    }
}
