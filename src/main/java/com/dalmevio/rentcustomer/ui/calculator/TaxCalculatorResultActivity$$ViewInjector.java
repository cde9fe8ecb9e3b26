/*
 * Stores the result screen's two expandable lists, looked up by id through the finder, into
 * TaxCalculatorResultActivity, and reset clears both; a missing id or a different widget type
 * stops injection.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class TaxCalculatorResultActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final TaxCalculatorResultActivity target, Object source) {
    target.saleTaxList = (ExpandableListView) finder.findRequiredView(source, R.id.elv_sale_taxfee, "field 'elvSaleTaxfee'");
    target.buyTaxList = (ExpandableListView) finder.findRequiredView(source, R.id.elv_buy_taxfee, "field 'elvBuyTaxfee'");
  }

  public static void reset(TaxCalculatorResultActivity target) {
    target.saleTaxList = null;
    target.buyTaxList = null;
  }
}
