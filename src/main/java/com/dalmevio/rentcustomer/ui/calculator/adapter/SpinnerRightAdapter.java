package com.dalmevio.rentcustomer.ui.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

/**
 * Spinner adapter whose closed row shows the field title on the left and the chosen value on the
 * right. The drop-down rows are plain text, so the drop-down layout's root must be a TextView.
 */
public class SpinnerRightAdapter<T> extends ArrayAdapter<T> {
    private int layoutRes;
    private int titleRes;
    private LayoutInflater inflater;

    public SpinnerRightAdapter(Context context, int layoutRes, T[] items, int titleRes) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.titleRes = titleRes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(layoutRes, parent, false);
        ((TextView) view.findViewById(R.id.tv_spinner_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.tv_spinner_value)).setText(String.valueOf(getItem(position)));
        return view;
    }
}
