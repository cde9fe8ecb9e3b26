/*
 * Fills the holder for one entrust-house card: title, rent, house type, the status block with
 * survey time and days, the valuation button and layout, remark, agent name and title, photo strip
 * and the card container. reset nulls the same fifteen fields, so both lists must change together
 * when a view is added or removed.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds RentEntrustHouseAdapter.ViewHolder's fields to item_rent_entrust_house_adapter by id.
 * ButterKnife.inject finds this class by its name.
 */
public class RentEntrustHouseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RentEntrustHouseAdapter.ViewHolder target, Object source) {
    // Each lookup throws when its id is absent from the row, naming the field, so the layout must
    // hold all fifteen ids.
    target.titleText = (TextView) finder.findRequiredView(source, R.id.item_card_rent_entrust_house_title_text, "field 'titleText'");
    target.rentPriceText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_rent_price_text, "field 'rentPriceText'");
    target.houseTypeText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_house_type_text, "field 'houseTypeText'");
    target.statusDescText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_status_desc_text, "field 'statusDescText'");
    target.surveyTimeText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_survey_time_text, "field 'surveyTimeText'");
    // The status block is cast to RelativeLayout, unlike the other containers, which are
    // LinearLayouts; a different view type under this id fails the cast.
    target.statusLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rent_entrust_house_item_status_layout, "field 'statusLayout'");
    target.daysText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_day_text, "field 'daysText'");
    // valuationButton is held as a TextView, so the view under this id may be a TextView or any
    // subclass of it, such as Button.
    target.valuationButton = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_valuation_button, "field 'valuationButton'");
    target.valuationLayout = (LinearLayout) finder.findRequiredView(source, R.id.rent_entrust_house_item_valuation_layout, "field 'valuationLayout'");
    target.remarkText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_remark_text, "field 'remarkText'");
    target.agentNameText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_agent_name_text, "field 'agentNameText'");
    target.agentTitleText = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_item_agent_title_text, "field 'agentTitleText'");
    target.agentLayout = (LinearLayout) finder.findRequiredView(source, R.id.rent_entrust_house_item_agent_info_layout, "field 'agentLayout'");
    target.photoContainer = (LinearLayout) finder.findRequiredView(source, R.id.rent_entrust_house_item_photo_container, "field 'photoContainer'");
    target.cardLayout = (LinearLayout) finder.findRequiredView(source, R.id.card_rent_entrust_house_container, "field 'cardLayout'");
  }

  /**
   * Clears each reference inject set, field for field in the same order.
   */
  public static void reset(RentEntrustHouseAdapter.ViewHolder target) {
    target.titleText = null;
    target.rentPriceText = null;
    target.houseTypeText = null;
    target.statusDescText = null;
    target.surveyTimeText = null;
    target.statusLayout = null;
    target.daysText = null;
    target.valuationButton = null;
    target.valuationLayout = null;
    target.remarkText = null;
    target.agentNameText = null;
    target.agentTitleText = null;
    target.agentLayout = null;
    target.photoContainer = null;
    target.cardLayout = null;
  }
}
