/*
 * Wraps a single RadioButton as a weighted tab that fills its share of the parent LinearLayout and
 * centers the button. The label can come from a string resource, a plain string or a later setText
 * call; the constructor with only a context leaves the text null until setText is called.
 * setChecked forwards straight to the button.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalmevio.rentcustomer.R;

public class TabFilterView extends LinearLayout {

    private String text;
    private RadioButton radioButton;
    private Context context;

    public TabFilterView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TabFilterView(Context context, @StringRes int stringId) {
        super(context);
        this.context = context;
        text = context.getString(stringId);
        initViews();
    }

    public TabFilterView(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
        initViews();
    }

    private void initLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 splits the parent's free space equally among tabs built this way.
        params.weight = 1.0F;
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
    }

    private void initViews() {
        initLayoutParams();

        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_tab_filter, this);
        radioButton = (RadioButton) rootView.findViewById(R.id.rb_tab_filter);
        radioButton.setText(text);
        // The wrapper itself saves no instance state.
        setSaveEnabled(false);
    }

    public void setText(@StringRes int resId) {
        radioButton.setText(resId);
    }

    public void setText(String text) {
        radioButton.setText(text);

    }


    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }
}
