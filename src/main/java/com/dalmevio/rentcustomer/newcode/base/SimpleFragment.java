/*
 * Fragment base without a presenter or loading dialog. onCreateView inflates getLayout() with no
 * parent and calls initVariable. onViewCreated injects views with ButterKnife, then calls
 * initEventAndData. The host context is cast to Activity in onAttach.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class SimpleFragment extends Fragment{

    protected Context mContext;
    protected Activity mActivity;
    protected View mView;

    public SimpleFragment() {
        super();
    }

    @Override public void onAttach(Context context) {
        this.mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayout(), null);
        initVariable();
        return mView;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, mView);
        initEventAndData();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initVariable();

    protected abstract void initEventAndData();
}
