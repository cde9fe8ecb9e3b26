/*
 * Inflates a layout holding three buttons and forwards each click on them to one
 * OnClickBrowserListener, which tells the buttons apart by the View it receives. getDefaultView
 * must be called to build and wire the buttons before any click can arrive.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Action bar with three buttons that all report clicks to one listener. fillContentView adds nothing,
 * so this view is only reachable through getDefaultView.
 */
public class AdvertOperationView extends DetailViewInteface<Object> implements View.OnClickListener{

    private View rootView;
    Button firstButton;
    Button secondButton;
    Button thirdButton;
    private OnClickBrowserListener listener;
    public AdvertOperationView(Activity activity,OnClickBrowserListener listener) {
        super(activity);
        this.listener = listener;
    }

    public View getDefaultView() {
        rootView = inflater.inflate(R.layout.layout_advert_browser_view,null);
        // Injection runs before the setOnClickListener calls because they dereference the button
        // fields it fills.
        ButterKnife.inject(this,rootView);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void fillContentView(Object object, LinearLayout layout) {
    }

    @Override
    public void onClick(View view){
        // A null listener is allowed, and clicks are then ignored.
        if(listener!=null){
            listener.onClickBrowserAction(view);
        }
    }
    public interface OnClickBrowserListener{
        void onClickBrowserAction(View view);
    }
}
