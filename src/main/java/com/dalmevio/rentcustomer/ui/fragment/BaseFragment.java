/*
 * Base fragment that reports each resume and pause to the agent returned by
 * EallApplication.getMobclickAgent(), logs the resumed class under the tag current_view_fragment,
 * and forwards named events through onEvent.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalmevio.rentcustomer.EallApplication;
import com.orhanobut.logger.Logger;

public class BaseFragment extends Fragment{
    @Override
    public void onResume() {
        super.onResume();
        EallApplication.getInstance().getMobclickAgent().onResume(BaseFragment.this);
        // The "(Name.java:1)" text names the concrete subclass, not BaseFragment.
        Logger.i("current_view_fragment","("+this.getClass().getSimpleName()+".java:1)");
    }

    @Override
    public void onPause() {
        super.onPause();
        EallApplication.getInstance().getMobclickAgent().onPause(BaseFragment.this);
    }

    public void onEvent(Context context,String event){
        EallApplication.getInstance().getMobclickAgent().onEvent(context,event);
    }
}
