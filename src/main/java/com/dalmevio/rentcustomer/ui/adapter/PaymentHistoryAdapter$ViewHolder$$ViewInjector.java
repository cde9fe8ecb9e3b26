/*
 * Ties the date, times, amount and status text views of one payment row to the holder; reset sets
 * all four back to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds PaymentHistoryAdapter.ViewHolder's fields to item_payment_history by id.
 * ButterKnife.inject finds this class by its name.
 */
public class PaymentHistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentHistoryAdapter.ViewHolder target, Object source) {
    // findRequiredView throws when an id is missing; the quoted field name goes into that error's
    // message, and each view must be a TextView for the cast to pass.
    target.dateText = (TextView) finder.findRequiredView(source, R.id.text_date, "field 'dateText'");
    target.timesText = (TextView) finder.findRequiredView(source, R.id.text_times, "field 'timesText'");
    target.amountText = (TextView) finder.findRequiredView(source, R.id.text_amount, "field 'amountText'");
    target.statusText = (TextView) finder.findRequiredView(source, R.id.text_status, "field 'statusText'");
  }

  public static void reset(PaymentHistoryAdapter.ViewHolder target) {
    target.dateText = null;
    target.timesText = null;
    target.amountText = null;
    target.statusText = null;
  }
}
