/*
 * Base fragment that hands lifecycle events to a FragmentHelper and gives subclasses the helper's
 * model map, message proxy and typed control. onCreate builds the helper around an
 * AsyFragmentHandler for this fragment, runs its onCreate, then copies those three objects into
 * fields. Resume, pause, view destruction and destruction are forwarded to the helper. It also
 * offers Esperandro-backed preferences and a login launcher.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;

import com.dalmevio.rentcustomer.common.IRefreshBack;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxy.handler.AsyFragmentHandler;
import com.dalmevio.rentcustomer.proxyhelper.FragmentHelper;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import de.devland.esperandro.Esperandro;

public class BaseAsynFragment<T extends BaseControl> extends BaseFragment implements
        IRefreshBack {

    protected T control;
    protected ModelMap modelMap;
    protected MessageProxy messageProxy;
    private FragmentHelper fragmentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentHelper = new FragmentHelper<>(this, new AsyFragmentHandler(
                this));
        fragmentHelper.onCreate();
        // initVar reads from the helper, so it may run only after the helper exists and its
        // onCreate has run.
        initVar();
    }

    public void initVar() {
        modelMap = fragmentHelper.getModelMap();
        messageProxy = fragmentHelper.getMessageProxy();
        // The cast is unchecked and erases to BaseControl, so a control of another type fails only
        // where a subclass uses it as its concrete T.
        control = (T) fragmentHelper.getControl();
    }

    public <P> P getSharePreference(Class<P> pClass) {
        return Esperandro.getPreferences(pClass, getActivity());
    }

    public DefaultSharePrefrence getDefaultSharePreference() {
        return getSharePreference(DefaultSharePrefrence.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentHelper.onResume();
    }

    @Override
    public void onRefresh(int id, Bundle bundle) {

    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentHelper.onPause();
    }

    @Override
    public void onDestroyView() {
        fragmentHelper.onDestoryView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        fragmentHelper.onDestroy();
        super.onDestroy();
    }

    public void launchLoginPop() {
        NavigateManager.goToLoginActivity(getActivity(), 1);
    }
}
