package com.dalmevio.rentcustomer.widget;

import android.content.Context;

/**
 * One title and content row of the agent's description in DetailManagerInfoView. It is the same
 * row as HouseDetailItemLinearLayout.
 */
public class DetailManagerInfoViewLinerLayout extends HouseDetailItemLinearLayout {

    public DetailManagerInfoViewLinerLayout(Context context) {
        super(context);
    }
}
