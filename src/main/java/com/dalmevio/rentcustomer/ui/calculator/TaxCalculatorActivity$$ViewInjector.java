/*
 * Wires the tax calculator screen's widgets. inject looks up each view by its layout id through
 * the finder in source, casts it to its widget type and stores it in the matching field of target;
 * reset sets the same fields back to null. inject must run after the layout is set and before any
 * code reads those fields, and after reset every field it touched is null again.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class TaxCalculatorActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id absent from source stops injection instead of
   * leaving a field null; the quoted text only names the field in that report. Each cast assumes
   * the layout element has that widget type, otherwise a ClassCastException follows.
   */
  public static void inject(final ButterKnife.Finder finder, final TaxCalculatorActivity target, Object source) {
    target.spinnerPropertyNature = (Spinner) finder.findRequiredView(source, R.id.spinner_property_nature, "field 'spinnerPropertyNature'");
    target.spinnerPropertyYear = (Spinner) finder.findRequiredView(source, R.id.spinner_property_year, "field 'spinnerPropertyYear'");
    target.spinnerOnlyHouse = (Spinner) finder.findRequiredView(source, R.id.spinner_only_house, "field 'spinnerOnlyHouse'");
    target.tvPurchasePriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_purchase_price_title, "field 'tvPurchasePriceTitle'");
    target.etPurchasePrice = (EditText) finder.findRequiredView(source, R.id.et_purchase_price, "field 'etPurchasePrice'");
    target.tvPurchasePriceUnit = (TextView) finder.findRequiredView(source, R.id.tv_purchase_price_unit, "field 'tvPurchasePriceUnit'");
    // A row is stored as its title, its input, an optional unit label and its enclosing
    // RelativeLayout; the plot rate row below has no unit label.
    target.rlPurchasePrice = (RelativeLayout) finder.findRequiredView(source, R.id.rl_purchase_price, "field 'rlPurchasePrice'");
    target.tvPlotRateTitle = (TextView) finder.findRequiredView(source, R.id.tv_plot_rate_title, "field 'tvPlotRateTitle'");
    target.etPlotRate = (EditText) finder.findRequiredView(source, R.id.et_plot_rate, "field 'etPlotRate'");
    target.rlPlotRate = (RelativeLayout) finder.findRequiredView(source, R.id.rl_plot_rate, "field 'rlPlotRate'");
    target.tvBuildingAreaTitle = (TextView) finder.findRequiredView(source, R.id.tv_building_area_title, "field 'tvBuildingAreaTitle'");
    target.etBuildingArea = (EditText) finder.findRequiredView(source, R.id.et_building_area, "field 'etBuildingArea'");
    target.tvBuildingAreaUnit = (TextView) finder.findRequiredView(source, R.id.tv_building_area_unit, "field 'tvBuildingAreaUnit'");
    target.rlBuildingArea = (RelativeLayout) finder.findRequiredView(source, R.id.rl_building_area, "field 'rlBuildingArea'");
    target.spinnerRegion = (Spinner) finder.findRequiredView(source, R.id.spinner_region, "field 'spinnerRegion'");
    target.tvTransactionPriceTitle = (TextView) finder.findRequiredView(source, R.id.tv_transaction_price_title, "field 'tvTransactionPriceTitle'");
    target.etTransactionPrice = (EditText) finder.findRequiredView(source, R.id.et_transaction_price, "field 'etTransactionPrice'");
    target.tvTransactionPriceUnit = (TextView) finder.findRequiredView(source, R.id.tv_transaction_price_unit, "field 'tvTransactionPriceUnit'");
    target.rlTransactionPrice = (RelativeLayout) finder.findRequiredView(source, R.id.rl_transaction_price, "field 'rlTransactionPrice'");
    // The submit control is a TextView, not a Button; the activity attaches its click listener to
    // it.
    target.submitCalculator = (TextView) finder.findRequiredView(source, R.id.submit_calculator, "field 'submitCalculator'");
    target.spinnerFirstTimePurchase = (Spinner) finder.findRequiredView(source, R.id.spinner_first_time_purchase, "field 'spinnerFirstTimePurchase'");
    target.spinnerPropertyOwner = (Spinner) finder.findRequiredView(source, R.id.spinner_property_owner, "field 'spinnerPropertyOwner'");
    // The quoted description reads 'svRootview' while the view goes into rootScrollView; the
    // layout id is sv_rootview.
    target.rootScrollView = (ScrollView) finder.findRequiredView(source, R.id.sv_rootview, "field 'svRootview'");
  }

  /**
   * Clears exactly the 23 fields inject sets, in the same order, so references to the old views
   * are dropped; a field added to inject needs a matching line here.
   */
  public static void reset(TaxCalculatorActivity target) {
    target.spinnerPropertyNature = null;
    target.spinnerPropertyYear = null;
    target.spinnerOnlyHouse = null;
    target.tvPurchasePriceTitle = null;
    target.etPurchasePrice = null;
    target.tvPurchasePriceUnit = null;
    target.rlPurchasePrice = null;
    target.tvPlotRateTitle = null;
    target.etPlotRate = null;
    target.rlPlotRate = null;
    target.tvBuildingAreaTitle = null;
    target.etBuildingArea = null;
    target.tvBuildingAreaUnit = null;
    target.rlBuildingArea = null;
    target.spinnerRegion = null;
    target.tvTransactionPriceTitle = null;
    target.etTransactionPrice = null;
    target.tvTransactionPriceUnit = null;
    target.rlTransactionPrice = null;
    target.submitCalculator = null;
    target.spinnerFirstTimePurchase = null;
    target.spinnerPropertyOwner = null;
    target.rootScrollView = null;
  }
}
