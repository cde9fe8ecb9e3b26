/*
 * Shows one card per rental entrust house and restyles it by status. getView recycles rows through
 * a ViewHolder, then bindItem sets the shared title, rent, house type and status text. It then
 * dispatches on status 1 to 5 to a bind method that shows or hides the status, valuation, agent
 * and photo sections and recolours the texts. Survey-done rows get a valuation button, rows with
 * an agent name get a clickable name, and contracted rows get a coloured card, a date range and a
 * photo gallery. Because views are reused, the state methods set visibilities and colours again
 * instead of relying on layout defaults.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseBodyEntity;
import com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DateUtils;
import com.dalmevio.rentcustomer.views.RentEntrustHouseItemPhotoGalleryView;

public class RentEntrustHouseAdapter extends BaseListAdapter<RentEntrustHouseBodyEntity> {
    /**
     * Status codes compared against entity.getStatus() in bindItem. A status outside 1 to 5 gets
     * only the common fields.
     */
    private static int STATUS_PENDING = 1;
    private static int STATUS_SURVEY_SCHEDULED = 2;
    private static int STATUS_SURVEY_DONE = 3;
    private static int STATUS_VALUATED = 4;
    private static int STATUS_CONTRACTED = 5;
    private int selectedStatus = 1;

    /**
     * context is cast to Activity for navigation and the photo gallery, so the adapter must be
     * built with an Activity context, or clicks and contracted rows throw ClassCastException.
     */
    public RentEntrustHouseAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates item_rent_entrust_house_adapter only when no view is recycled and stores the
     * ViewHolder in its tag, so later calls reuse the injected views.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rent_entrust_house_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, getItem(i));
        return convertView;
    }


    /**
     * bindCommonFields runs first so that bindDates, in the contracted branch, can overwrite the
     * house type text it set.
     */
    private void bindItem(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        bindCommonFields(holder, entity);

        int status = entity.getStatus();

        if (status == STATUS_PENDING) {
            bindPendingState(holder);
        } else if (status == STATUS_SURVEY_SCHEDULED) {
            bindSurveyScheduledState(holder, entity);
        } else if (status == STATUS_SURVEY_DONE) {
            bindSurveyDoneState(holder, entity);
        } else if (status == STATUS_VALUATED) {
            bindValuatedState(holder, entity);
        } else if (status == STATUS_CONTRACTED) {
            bindContractedState(holder, entity);
        }
    }

    /**
     * Rent gets the 元/月 suffix, so 2500 shows as 2500元/月. The photo container is hidden here for
     * every row and shown again only by showContractedViews, so a recycled contracted card does
     * not keep its gallery visible in another state.
     */
    private void bindCommonFields(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        holder.titleText.setText(entity.getTitle());
        holder.rentPriceText.setText(entity.getRent_price() + "元/月");
        holder.houseTypeText.setText(entity.getHouseType());
        holder.statusDescText.setText(entity.getStatus_des());
        holder.photoContainer.setVisibility(View.GONE);
    }

    /**
     * Pending rows hide the survey time, days, valuation button, agent and valuation sections,
     * leaving only the status layout.
     */
    private void bindPendingState(ViewHolder holder) {
        holder.cardLayout.setBackgroundResource(R.color.white);
        holder.surveyTimeText.setVisibility(View.GONE);
        holder.valuationButton.setVisibility(View.GONE);
        holder.daysText.setVisibility(View.GONE);
        holder.agentLayout.setVisibility(View.GONE);
        holder.valuationLayout.setVisibility(View.GONE);
        holder.statusLayout.setVisibility(View.VISIBLE);
        applyCommonTextColors(holder);

    }

    /**
     * Resets the card to white with dark texts, undoing the white-on-colour styling a recycled
     * contracted card may still carry.
     */
    private void applyCommonTextColors(ViewHolder holder) {
        holder.cardLayout.setBackgroundResource(R.color.white);
        holder.titleText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.rentPriceText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.houseTypeText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.statusDescText.setTextColor(context.getResources().getColor(R.color.font_black_3));
    }

    /**
     * Visibilities are set first, then texts and colours. bindAgentInfo runs last because it may
     * make the agent layout visible.
     */
    private void bindSurveyScheduledState(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        showSurveyScheduledViews(holder);
        bindSurveyTime(holder, entity);
        applySurveyScheduledColors(holder);
        bindAgentInfo(holder, entity);
    }

    /**
     * Uses the scheduled survey_time, while the done state uses real_survey_time. The days text is
     * filled only here, and this is the only state that shows it.
     */
    private void bindSurveyTime(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        String surveyTimeText = DateUtils.getMonthDayWeekHourMimute(entity.getSurvey_time());
        holder.surveyTimeText.setText(surveyTimeText);
        String daysText = entity.getDays();
        holder.daysText.setText(daysText);
    }

    /**
     * The valuation button and layout are hidden because a recycled done or valuated card may have
     * shown them.
     */
    private void showSurveyScheduledViews(ViewHolder holder) {
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.valuationButton.setVisibility(View.GONE);
        holder.valuationLayout.setVisibility(View.GONE);
        holder.surveyTimeText.setVisibility(View.VISIBLE);
        holder.daysText.setVisibility(View.VISIBLE);
    }

    /**
     * In this state the status and survey time are red and the agent name dark green.
     */
    private void applySurveyScheduledColors(ViewHolder holder) {
        holder.cardLayout.setBackgroundResource(R.color.white);
        holder.titleText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.rentPriceText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.houseTypeText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.statusDescText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.surveyTimeText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.agentNameText.setTextColor(context.getResources().getColor(R.color.font_dark_green));
        holder.agentTitleText.setTextColor(context.getResources().getColor(R.color.font_black_2));
    }

    /**
     * Differs from the scheduled state by hiding the days text, showing the actual survey time in
     * black, and adding the valuation button.
     */
    private void bindSurveyDoneState(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        showSurveyDoneViews(holder);
        bindRealSurveyTime(holder, entity);
        bindValuationButton(holder, entity);
        applySurveyDoneColors(holder);
        bindAgentInfo(holder, entity);
    }

    private void bindRealSurveyTime(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        String surveyTimeText = DateUtils.getMonthDayWeekHourMimute(entity.getReal_survey_time());
        holder.surveyTimeText.setText(surveyTimeText);
    }

    private void showSurveyDoneViews(ViewHolder holder) {
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.valuationButton.setVisibility(View.GONE);
        holder.surveyTimeText.setVisibility(View.VISIBLE);
        holder.daysText.setVisibility(View.GONE);
        holder.valuationLayout.setVisibility(View.GONE);
    }

    private void applySurveyDoneColors(ViewHolder holder) {
        holder.cardLayout.setBackgroundResource(R.color.white);
        holder.titleText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.rentPriceText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.houseTypeText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.statusDescText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.surveyTimeText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.agentNameText.setTextColor(context.getResources().getColor(R.color.font_dark_green));
        holder.agentTitleText.setTextColor(context.getResources().getColor(R.color.font_black_2));
    }

    /**
     * An is_rate of 1 shows 查看评价; any other value shows 评价实勘. The listener is replaced on each
     * bind, so it captures this row's entity even in a recycled view. The id and is_rate go to
     * NavigateManager as strings, so id 42 and is_rate 0 become "42" and "0".
     */
    private void bindValuationButton(ViewHolder holder, final RentEntrustHouseBodyEntity entity) {
        holder.valuationButton.setVisibility(View.VISIBLE);

        if(entity.getIs_rate() == 1){
            holder.valuationButton.setText("查看评价");
        }else{
            holder.valuationButton.setText("评价实勘");
        }



        holder.valuationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NavigateManager.gotoValuationAgentActivity((Activity)context,entity.getId()+"",
                        AgentValuationActivity.TYPE_RENT_SURVEY,entity.getIs_rate()+"");

            }
        });
    }

    /**
     * Valuated rows swap the status layout for the valuation layout and show neither the days text
     * nor the button.
     */
    private void bindValuatedState(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        showValuatedViews(holder);
        applyValuatedColors(holder);
        bindAgentInfo(holder, entity);
    }

    private void showValuatedViews(ViewHolder holder) {
        holder.daysText.setVisibility(View.GONE);
        holder.valuationButton.setVisibility(View.GONE);
        holder.statusLayout.setVisibility(View.GONE);
        holder.valuationLayout.setVisibility(View.VISIBLE);
    }

    private void applyValuatedColors(ViewHolder holder) {
        holder.cardLayout.setBackgroundResource(R.color.white);
        holder.titleText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.rentPriceText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.houseTypeText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.statusDescText.setTextColor(context.getResources().getColor(R.color.font_red));
        holder.remarkText.setTextColor(context.getResources().getColor(R.color.font_black_2));
        holder.agentNameText.setTextColor(context.getResources().getColor(R.color.font_dark_green));
        holder.agentTitleText.setTextColor(context.getResources().getColor(R.color.font_black_2));
    }

    private void bindAgentInfo(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        // A null or empty agent name leaves the agent layout as the recycled view had it, and
        // clears the name and its click listener.
        if (entity.getAgent_name() != null && !entity.getAgent_name().equals("")) {
            bindAgentName(holder, entity);
        } else {
            holder.agentNameText.setText("");
            holder.agentNameText.setOnClickListener(null);
        }
    }

    /**
     * Shows the agent layout, which pending rows hide, and replaces any click listener from a
     * previous bind.
     */
    private void bindAgentName(ViewHolder holder, final RentEntrustHouseBodyEntity entity) {
        holder.agentLayout.setVisibility(View.VISIBLE);
        holder.agentNameText.setText(entity.getAgent_name());
        holder.agentNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AgentInfo is a non-static inner class of AppointmentScheduleEntity, so creating
                // it needs an outer instance, built here just for that.
                AppointmentScheduleEntity.AgentInfo agentInfo = (new AppointmentScheduleEntity()).new AgentInfo();
                // Only agent_im is checked: when it is null the click does nothing, and otherwise
                // the other agent fields are copied as they are.
                if (entity.getAgent_im() != null) {
                    agentInfo.setAgent_im(entity.getAgent_im());
                    agentInfo.setAgent_id(entity.getAgent_id());
                    agentInfo.setAgent_avatar(entity.getAgent_avatar());
                    agentInfo.setAgent_name(entity.getAgent_name());
                    agentInfo.setAgent_tel(entity.getAgent_tel());


                    NavigateManager.gotoContactAgentActivity((Activity) context, agentInfo);

                }

            }
        });
    }

    /**
     * bindDates replaces the house type text with the start-to-end range and the survey time text
     * with the deal date.
     */
    private void bindContractedState(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        showContractedViews(holder);
        applyContractedColors(holder);
        bindDates(holder, entity);
        bindAgentInfo(holder, entity);
        bindPhotoGallery(holder, entity);
    }

    /**
     * The container is cleared before filling, since a recycled card would otherwise keep the
     * previous row's views. A new gallery view is built on every bind, and it needs an Activity
     * context.
     */
    private void bindPhotoGallery(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        RentEntrustHouseItemPhotoGalleryView photoGalleryView = new RentEntrustHouseItemPhotoGalleryView((Activity) context, "RentEntrustHouseType");
        holder.photoContainer.removeAllViews();
        photoGalleryView.fillView(entity, holder.photoContainer);
    }

    private void bindDates(ViewHolder holder, RentEntrustHouseBodyEntity entity) {
        String daysText = DateUtils.getStartTimeAndEndTime(entity.getStart_date(), entity.getEnd_date());
        holder.houseTypeText.setText(daysText);
        String surveyTimeText = DateUtils.getMonthDayWeekHourMimute(entity.getDeal_date());
        holder.surveyTimeText.setText(surveyTimeText);
    }

    /**
     * Shows the agent layout even when the agent name is empty, while the other states make it
     * visible only through bindAgentName.
     */
    private void showContractedViews(ViewHolder holder) {
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.daysText.setVisibility(View.GONE);
        holder.valuationButton.setVisibility(View.GONE);
        holder.valuationLayout.setVisibility(View.GONE);
        holder.agentLayout.setVisibility(View.VISIBLE);
        holder.surveyTimeText.setVisibility(View.VISIBLE);
        holder.photoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * White text on the contracted card colour. The other states' colour methods set the card back
     * to white and recolour the shared texts.
     */
    private void applyContractedColors(ViewHolder holder) {
        holder.cardLayout.setBackgroundResource(R.color.rent_entrust_house_item_contracted);
        holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
        holder.rentPriceText.setTextColor(context.getResources().getColor(R.color.white));
        holder.houseTypeText.setTextColor(context.getResources().getColor(R.color.white));
        holder.statusDescText.setTextColor(context.getResources().getColor(R.color.white));

        holder.agentNameText.setTextColor(context.getResources().getColor(R.color.white));
        holder.agentTitleText.setTextColor(context.getResources().getColor(R.color.white));
        holder.surveyTimeText.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Views of one card, injected once by ButterKnife. cardLayout is the card whose background
     * switches between white and the contracted colour.
     */
    static class ViewHolder {
        //标题
        @InjectView(R.id.item_card_rent_entrust_house_title_text)
        TextView titleText;
        //价格
        @InjectView(R.id.rent_entrust_house_item_rent_price_text)
        TextView rentPriceText;
        //房型
        @InjectView(R.id.rent_entrust_house_item_house_type_text)
        TextView houseTypeText;
        //状态描述
        @InjectView(R.id.rent_entrust_house_item_status_desc_text)
        TextView statusDescText;


        //实勘时间
        @InjectView(R.id.rent_entrust_house_item_survey_time_text)
        TextView surveyTimeText;
        //状态
        @InjectView(R.id.rent_entrust_house_item_status_layout)
        RelativeLayout statusLayout;

        //天数
        @InjectView(R.id.rent_entrust_house_item_day_text)
        TextView daysText;
        //评价实勘按钮
        @InjectView(R.id.rent_entrust_house_item_valuation_button)
        TextView valuationButton;

       //评价
        @InjectView(R.id.rent_entrust_house_item_valuation_layout)
        LinearLayout valuationLayout;
        @InjectView(R.id.rent_entrust_house_item_remark_text)
        TextView remarkText;




        //经纪人
        @InjectView(R.id.rent_entrust_house_item_agent_name_text)
        TextView agentNameText;
        @InjectView(R.id.rent_entrust_house_item_agent_title_text)
        TextView agentTitleText;
        @InjectView(R.id.rent_entrust_house_item_agent_info_layout)
        LinearLayout agentLayout;

      //图片容器
        @InjectView(R.id.rent_entrust_house_item_photo_container)
        LinearLayout photoContainer;
        @InjectView(R.id.card_rent_entrust_house_container)
        LinearLayout cardLayout;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
