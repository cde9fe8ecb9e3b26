/*
 * Renders a list of NotificationEntity rows in which one inflated layout holds five sections, and
 * the entity's numeric type decides which section shows. getView reuses a ViewHolder kept in the
 * row's tag. bindSection maps the type to a section, hides the other four through showSection and
 * fills the chosen one with a single bind method. bindClickListeners then re-attaches listeners
 * that capture the current entity. Clicks go to an optional ClickNotificationListener as the
 * entity plus an action code; the listener field is read at click time, so it can be set before or
 * after rows are bound.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.NotificationAgentEntity;
import com.dalmevio.rentcustomer.entity.NotificationEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.widget.MultiNotificationItemView;

/**
 * context, inflater and getItem come from BaseListAdapter; every bind path dereferences the item
 * and its msg, so each item must have both.
 */
public class NotificationAdapter extends BaseListAdapter<NotificationEntity> {
    /**
     * Optional; while it is null, clicks on notification views do nothing because every click
     * handler checks it first.
     */
    private ClickNotificationListener clickListener;

    public NotificationAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener; rows already on screen use the new one because their handlers
     * read the field when clicked.
     */
    public void setOnClickNotificationListener(ClickNotificationListener listener) {
        this.clickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            // Inflated without a parent, so the root's layout params are not resolved against the
            // list; a holder is built only for a fresh row and then kept as the tag for reuse.
            convertView = inflater.inflate(R.layout.item_notification_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            // A recycled row still shows the previous item's section and texts, which is why both
            // bind steps below run on every call, not only for new rows.
            holder = (ViewHolder) convertView.getTag();
        }
        final NotificationEntity entity = getItem(position);

        bindSection(entity, holder);

        // Listeners are attached on every call because each handler closes over this position's
        // entity; a handler left from a recycled row would report the wrong entity.
        bindClickListeners(entity, holder);
        return convertView;
    }

    /**
     * 根据通知类型加载不同的布局
     */
    private void bindSection(NotificationEntity entity, ViewHolder holder) {

        // Types 1–4 share the look-house section, 5 uses the recommendation section, 6–8 the
        // explore section, 9–10 the order section and 11–12 the sign section. For example, type 7
        // shows section 3 and is filled by bindExplore.
        switch(entity.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                showSection(1, holder);
                bindLookHouse(entity, holder);
                break;
            case 5:
                showSection(2, holder);
                bindRecommendHouse(entity, holder);
                break;
            case 6:
            case 7:
            case 8:
                showSection(3, holder);
                bindExplore(entity, holder);
                break;
            case 9:
            case 10:
                showSection(4, holder);
                bindOrderHouse(entity, holder);
                break;
            case 11:
            case 12:
                showSection(5, holder);
                bindSign(entity, holder);
                break;
        }
    }

    /**
     * 显示指定布局内容，隐藏其他布局内容
     */
    private void showSection(int section, ViewHolder holder) {
        // Each case sets all five containers, leaving exactly one VISIBLE and the rest GONE, so a
        // recycled row never shows two sections at once. GONE rather than INVISIBLE lets the row
        // shrink to the height of the visible section. A section number outside 1–5 changes
        // nothing.
        switch(section) {
            case 1:
                holder.mLlLookHouse.setVisibility(View.VISIBLE);
                holder.mLlRecommendHouse.setVisibility(View.GONE);
                holder.mLlExplore.setVisibility(View.GONE);
                holder.mLlOrderHouseContainer.setVisibility(View.GONE);
                holder.mLlSignContainer.setVisibility(View.GONE);
                break;
            case 2:
                holder.mLlLookHouse.setVisibility(View.GONE);
                holder.mLlRecommendHouse.setVisibility(View.VISIBLE);
                holder.mLlExplore.setVisibility(View.GONE);
                holder.mLlOrderHouseContainer.setVisibility(View.GONE);
                holder.mLlSignContainer.setVisibility(View.GONE);
                break;
            case 3:
                holder.mLlLookHouse.setVisibility(View.GONE);
                holder.mLlRecommendHouse.setVisibility(View.GONE);
                holder.mLlExplore.setVisibility(View.VISIBLE);
                holder.mLlOrderHouseContainer.setVisibility(View.GONE);
                holder.mLlSignContainer.setVisibility(View.GONE);
                break;
            case 4:
                holder.mLlLookHouse.setVisibility(View.GONE);
                holder.mLlRecommendHouse.setVisibility(View.GONE);
                holder.mLlExplore.setVisibility(View.GONE);
                holder.mLlOrderHouseContainer.setVisibility(View.VISIBLE);
                holder.mLlSignContainer.setVisibility(View.GONE);
                break;
            case 5:
                holder.mLlLookHouse.setVisibility(View.GONE);
                holder.mLlRecommendHouse.setVisibility(View.GONE);
                holder.mLlExplore.setVisibility(View.GONE);
                holder.mLlOrderHouseContainer.setVisibility(View.GONE);
                holder.mLlSignContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the look-house section for types 1, 2 and 4. The date text comes from visit_time and
     * is formatted once before the switch so every case can use it.
     */
    private void bindLookHouse(final NotificationEntity entity, ViewHolder holder) {
        StringBuffer title = new StringBuffer("");
        StringBuffer tips = new StringBuffer("");
        String date = FormatUtil.getRentOrderDateInfo(entity.getMsg().getVisit_time());
        ForegroundColorSpan white = new ForegroundColorSpan(context.getResources().getColor(R.color.font_black_2));
        // Spans are created on every call because an Android span instance can occupy only one
        // range in a text; each coloured range needs its own object (see whiteEnd below).
        ForegroundColorSpan green = new ForegroundColorSpan(context.getResources().getColor(R.color.font_dark_green));
        switch(entity.getType()) {
            case 1 :
                title.append(context.getString(R.string.notification_activity_look_house_title_update_plan, entity.getMsg().getAgent().getAgent_name()));
                SpannableStringBuilder spannableUpdate = new SpannableStringBuilder(title.toString());
                // The green span assumes the formatted title places the agent name at index 2; a
                // 4-character name colours indices 2 to 6, end exclusive. With
                // SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end would join the span and text
                // at the start would not.
                spannableUpdate.setSpan(green, 2, entity.getMsg().getAgent().getAgent_name().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvLookHouseTitle.setText(spannableUpdate);
                holder.mTvLookHouseDate.setText(date);
                // The count and plan link are shown and the evaluate link hidden, undoing the
                // opposite state that a recycled type 4 row may have left.
                holder.mTvLookHouseOrderHouseCount.setText(context.getString(R.string.notification_activity_look_house_order_house_count, entity.getMsg().getAppointment_count()));
                holder.mTvLookHouseOrderHouseCount.setVisibility(View.VISIBLE);
                holder.mTvLookHouseLookPlan.setVisibility(View.VISIBLE);
                holder.mTvLookHouseEvaluate.setVisibility(View.GONE);
                break;
            case 2 :
                title.append(context.getString(R.string.notification_activity_look_house_title_order_two_hours, !TextUtils.isEmpty(entity.getMsg().getAgent().getAgent_name()) ? entity.getMsg().getAgent().getAgent_name() : ""));
                SpannableStringBuilder spannableOrder = new SpannableStringBuilder(title.toString());
                // Unlike type 1, a null or empty agent name is tolerated here: the format argument
                // becomes "" and the span length 0, which gives the empty range 2 to 2.
                int numOfLength = !TextUtils.isEmpty(entity.getMsg().getAgent().getAgent_name()) ? entity.getMsg().getAgent().getAgent_name().length() : 0;
                spannableOrder.setSpan(green, 2, 2 + numOfLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvLookHouseTitle.setText(spannableOrder);
                holder.mTvLookHouseDate.setText(date);
                holder.mTvLookHouseOrderHouseCount.setText(context.getString(R.string.notification_activity_look_house_order_house_count, entity.getMsg().getAppointment_count()));
                holder.mTvLookHouseOrderHouseCount.setVisibility(View.VISIBLE);
                holder.mTvLookHouseLookPlan.setVisibility(View.VISIBLE);
                holder.mTvLookHouseEvaluate.setVisibility(View.GONE);
                break;
            case 4 :
                title.append(context.getString(R.string.notification_activity_look_house_over));
                holder.mTvLookHouseTitle.setText(title.toString());
                // The date is placed inside the tips string. The two spans below colour the
                // character before it and everything after it, so the date itself keeps the view's
                // own text colour. For example, a 10-character date in a 16-character tips string
                // gives spans over 0–1 and 11–16, with the date at 1–11.
                tips.append(context.getString(R.string.notification_activity_look_house_date_over, date));
                SpannableStringBuilder spannableOver = new SpannableStringBuilder(tips.toString());
                spannableOver.setSpan(white, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // A second span object is required here; calling setSpan again with the same span
                // would move it instead of adding a second range.
                ForegroundColorSpan whiteEnd = new ForegroundColorSpan(context.getResources().getColor(R.color.font_black_2));
                spannableOver.setSpan(whiteEnd, date.length() + 1, tips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvLookHouseDate.setText(spannableOver);
                holder.mTvLookHouseOrderHouseCount.setVisibility(View.GONE);
                holder.mTvLookHouseLookPlan.setVisibility(View.GONE);
                holder.mTvLookHouseEvaluate.setVisibility(View.VISIBLE);
                // An evalue_type of 1 selects one evaluate label; any other value selects the
                // other.
                holder.mTvLookHouseEvaluate.setText(entity.getMsg().getEvalue_type() == 1 ? context.getString(R.string.notification_activity_look_house_look_evaluate) : context.getString(R.string.notification_activity_look_house_evaluate));
                break;
        }

        // Set after the switch, so this text is refreshed for every type routed to this method.
        holder.mTvLookHouseOrderHouseDate.setText(FormatUtil.convertLongToNotificationFormat(entity.getUpdate_time()));

        holder.mTvLookHouseLookPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoSchedule(context);
            }
        });
    }

    /**
     * Used for type 5. A null recommend list gives a count of 0 in the title and is still passed
     * unchanged to initData.
     */
    private void bindRecommendHouse(NotificationEntity entity, ViewHolder holder) {
        NotificationAgentEntity agent = entity.getMsg().getAgent();
        int houseNum = entity.getMsg().getRecommend() != null ? entity.getMsg().getRecommend().size() : 0;
        StringBuffer title = new StringBuffer("").append(context.getString(R.string.notification_activity_recommend_house_title, agent.getAgent_name(), houseNum));
        SpannableStringBuilder spannableRecommend = new SpannableStringBuilder(title.toString());
        ForegroundColorSpan green = new ForegroundColorSpan(context.getResources().getColor(R.color.font_dark_green));
        // This uses the same index-2 convention as the other titles; agent and its name are
        // dereferenced here, so both must be present.
        spannableRecommend.setSpan(green, 2, 2 + agent.getAgent_name().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.mLlRecommendHouseTitle.setText(spannableRecommend);

        holder.mLlRecommendMultiView.initData(entity.getMsg().getRecommend());
    }

    private void bindExplore(final NotificationEntity entity, ViewHolder holder) {
        StringBuffer title = new StringBuffer("");
        ForegroundColorSpan green = new ForegroundColorSpan(context.getResources().getColor(R.color.font_dark_green));
        // Types 6 and 7 differ only in the title string, and both show survey_time in the date
        // line with msg's title as content. Type 8 hides the date line, puts the formatted
        // survey_time inside the content string and shows the evaluate link.
        switch(entity.getType()) {
            case 6 :
                title.append(context.getString(R.string.notification_activity_explore_title_update_time, entity.getMsg().getAgent().getAgent_name()));
                SpannableStringBuilder spannableUpdate = new SpannableStringBuilder(title.toString());
                spannableUpdate.setSpan(green, 2, 2 + entity.getMsg().getAgent().getAgent_name().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvExploreTitle.setText(spannableUpdate);
                holder.mTvExploreDate.setVisibility(View.VISIBLE);
                holder.mTvExploreDate.setText(FormatUtil.getRentOrderDateInfo(entity.getMsg().getSurvey_time()));
                holder.mTvExploreContent.setText(entity.getMsg().getTitle());
                holder.mTvExploreEvaluate.setVisibility(View.GONE);
                break;
            case 7 :
                title.append(context.getString(R.string.notification_activity_explore_title_explore_hours, entity.getMsg().getAgent().getAgent_name()));
                SpannableStringBuilder spannableExplore = new SpannableStringBuilder(title.toString());
                spannableExplore.setSpan(green, 2, 2 + entity.getMsg().getAgent().getAgent_name().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvExploreTitle.setText(spannableExplore);
                holder.mTvExploreDate.setVisibility(View.VISIBLE);
                holder.mTvExploreDate.setText(FormatUtil.getRentOrderDateInfo(entity.getMsg().getSurvey_time()));
                holder.mTvExploreContent.setText(entity.getMsg().getTitle());
                holder.mTvExploreEvaluate.setVisibility(View.GONE);
                break;
            case 8 :
                title.append(context.getString(R.string.notification_activity_look_house_explore_over));
                holder.mTvExploreTitle.setText(title.toString());
                holder.mTvExploreDate.setVisibility(View.GONE);
                holder.mTvExploreContent.setText(context.getString(R.string.notification_activity_explore_title_content, FormatUtil.getRentOrderDateInfo(entity.getMsg().getSurvey_time())));
                holder.mTvExploreEvaluate.setVisibility(View.VISIBLE);
                holder.mTvExploreEvaluate.setText(entity.getMsg().getEvalue_type() == 1 ? context.getString(R.string.notification_activity_look_house_look_evaluate) : context.getString(R.string.notification_activity_look_house_evaluate));
                break;
        }
        // The current-date line shows update_time for all three explore types.
        holder.mTvExploreCurrentDate.setText(FormatUtil.convertLongToNotificationFormat(entity.getUpdate_time()));
    }

    private void bindOrderHouse(final NotificationEntity entity, ViewHolder holder) {
        StringBuffer title = new StringBuffer("");
        ForegroundColorSpan green = new ForegroundColorSpan(context.getResources().getColor(R.color.font_dark_green));
        ForegroundColorSpan red = new ForegroundColorSpan(context.getResources().getColor(R.color.font_red));
        // Type 9 shows the closing time and the address, while type 10 hides the address and
        // highlights the house title. Each case sets the address visibility because the row may be
        // recycled from the other type.
        switch (entity.getType()) {
            case 9:
                holder.mTvOrderHouseTitle.setText(context.getString(R.string.item_notification_order_house_title_success));
                title.append(context.getString(R.string.item_notification_order_house_title_success_content, FormatUtil.getRentOrderDateInfo(entity.getMsg().getSign_closing_time())));
                SpannableStringBuilder success = new SpannableStringBuilder(title.toString());
                // The closing time is formatted a second time only to measure its length. The same
                // input gives the same length as the text at index 2, so an 11-character date
                // produces the red range 2 to 13.
                success.setSpan(red, 2, FormatUtil.getRentOrderDateInfo(entity.getMsg().getSign_closing_time()).length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvOrderHouseContent.setText(success);
                holder.mTvOrderHouseAddress.setVisibility(View.VISIBLE);
                holder.mTvOrderHouseAddress.setText(context.getString(R.string.item_notification_order_house_title_success_address, entity.getMsg().getSign_address()));
                holder.mTvOrderHouseTime.setText(FormatUtil.convertLongToNotificationFormat(entity.getUpdate_time()));
                break;
            case 10:
                holder.mTvOrderHouseTitle.setText(context.getString(R.string.item_notification_order_house_title_failure));
                title.append(context.getString(R.string.item_notification_order_house_title_failure_content, entity.getMsg().getHouse().getTitle()));
                SpannableStringBuilder failure = new SpannableStringBuilder(title.toString());
                // The start offset is the length of a separate resource string, which must match
                // the text before the house title in the failure content. Change the two resources
                // together, or the green span lands on the wrong characters.
                int startIndex = context.getString(R.string.item_notification_order_house_title_failure_content_length).length();
                failure.setSpan(green, startIndex, startIndex + entity.getMsg().getHouse().getTitle().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvOrderHouseContent.setText(failure);
                holder.mTvOrderHouseTime.setText(FormatUtil.convertLongToNotificationFormat(entity.getUpdate_time()));

                holder.mTvOrderHouseAddress.setVisibility(View.GONE);
                break;
        }
    }

    private void bindSign(final NotificationEntity entity, ViewHolder holder) {
        StringBuffer title = new StringBuffer("");
        ForegroundColorSpan green = new ForegroundColorSpan(context.getResources().getColor(R.color.font_dark_green));
        ForegroundColorSpan red = new ForegroundColorSpan(context.getResources().getColor(R.color.font_red));
        // Type 11 shows the two-hour reminder with the closing time and address, and labels the
        // action as order details. Type 12 hides the closing-time line, summarises the signed
        // house and labels the action as the plan.
        switch (entity.getType()) {
            case 11:
                title.append(context.getString(R.string.item_notification_sign_title_sign_two_hours));
                SpannableStringBuilder twoHours = new SpannableStringBuilder(title.toString());
                // Colours the single character at index 8 of the fixed reminder string, so this
                // offset is tied to that resource text.
                twoHours.setSpan(red, 8, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvSignTitle.setText(twoHours);
                holder.mTvSignTwoHoursTime.setVisibility(View.VISIBLE);
                holder.mTvSignTwoHoursTime.setText(FormatUtil.getRentOrderDateInfo(entity.getMsg().getSign_closing_time()));
                holder.mTvSignContent.setText(context.getString(R.string.item_notification_sign_address, entity.getMsg().getSign_address()));
                holder.mTvSignTime.setText(FormatUtil.convertLongToNotificationFormat(entity.getUpdate_time()));
                holder.mTvSignLookPlan.setText(context.getString(R.string.item_notification_sign_check_order_detail));
                break;
            case 12:
                holder.mTvSignTitle.setText(context.getString(R.string.item_notification_sign_title_sign_success));
                holder.mTvSignTwoHoursTime.setVisibility(View.GONE);
                // rent_start and rent_end are numeric strings parsed with Long.parseLong before
                // formatting; a null or non-numeric value throws NumberFormatException while the
                // row is being bound.
                title.append(context.getString(R.string.item_notification_sign_success_content, entity.getMsg().getTitle(), entity.getMsg().getPrice(), FormatUtil.convertLongToString(Long.parseLong(entity.getMsg().getRent_start())), FormatUtil.convertLongToString(Long.parseLong(entity.getMsg().getRent_end()))));
                SpannableStringBuilder sign = new SpannableStringBuilder(title.toString());
                // Assumes the house title begins at index 8 of the formatted content; a
                // 6-character title gives the green range 8 to 14.
                sign.setSpan(green, 8, 8 + entity.getMsg().getTitle().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.mTvSignContent.setText(sign);
                holder.mTvSignTime.setText(FormatUtil.convertLongToNotificationFormat(entity.getUpdate_time()));
                holder.mTvSignLookPlan.setText(context.getString(R.string.item_notification_sign_check_plan));
                break;
        }
    }

    /**
     * Each handler checks that a listener is set and that the entity type belongs to the clicked
     * view's section. Action codes passed on are: 1 for a section title (types 1, 2, 5, 6, 7); 2
     * for the look plan (types 1, 2); 3 for evaluate (types 4, 8); 5 for order detail (types 9,
     * 10) and for the type 11 sign action; 6 for the type 12 sign action; 7 for the content of
     * types 10 and 12.
     */
    private void bindClickListeners(final NotificationEntity entity, final ViewHolder holder) {
        holder.mTvLookHouseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 1 || entity.getType() == 2) {
                        clickListener.onClickNotificationListener(entity, 1);
                    }
                }
            }
        });

        holder.mTvLookHouseLookPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 1 || entity.getType() == 2) {
                        clickListener.onClickNotificationListener(entity,2);
                    }
                }
            }
        });

        holder.mTvLookHouseEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 4) {
                        clickListener.onClickNotificationListener(entity,3);
                    }
                }
            }
        });

        holder.mTvExploreTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 6 || entity.getType() == 7) {
                        clickListener.onClickNotificationListener(entity,1);
                    }
                }
            }
        });

        holder.mTvExploreEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 8) {
                        clickListener.onClickNotificationListener(entity,3);
                    }
                }
            }
        });

        holder.mLlRecommendHouseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 5) {
                        clickListener.onClickNotificationListener(entity,1);
                    }
                }
            }
        });

        holder.mTvOrderHouseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 9 || entity.getType() == 10) {
                        clickListener.onClickNotificationListener(entity,5);
                    }
                }
            }
        });

        holder.mTvSignLookPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 12 || entity.getType() == 11) {
                        // One view serves both sign types, so the code is chosen from the type: 11
                        // gives 5 and 12 gives 6.
                        clickListener.onClickNotificationListener(entity, entity.getType() == 11 ? 5 : 6);
                    }
                }
            }
        });

        // Only failure notifications (type 10) react to a click on the order content; for type 9
        // such clicks are ignored.
        holder.mTvOrderHouseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 10) {
                        clickListener.onClickNotificationListener(entity, 7);
                    }
                }
            }
        });

        holder.mTvSignContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if(entity.getType() == 12) {
                        clickListener.onClickNotificationListener(entity, 7);
                    }
                }
            }
        });
    }

    /**
     * Holds one reference for each view in the row layout, across all five sections, so switching
     * sections never needs another lookup. The fields are package-private because the injector
     * class in this package assigns them directly.
     */
    static class ViewHolder {
        // 租房看房计划
        TextView mTvLookHouseTitle;
        TextView mTvLookHouseDate;
        TextView mTvLookHouseOrderHouseCount;
        TextView mTvLookHouseOrderHouseDate;
        TextView mTvLookHouseEvaluate;
        TextView mTvLookHouseVisitList;
        TextView mTvLookHouseLookPlan;
        LinearLayout mLlLookHouseContent;
        LinearLayout mLlLookHouse;

        // 租房中介推荐
        TextView mLlRecommendHouseTitle;
        MultiNotificationItemView mLlRecommendMultiView;
        TextView mTvRecommendHouseDate;
        LinearLayout mLlRecommendHouseContent;
        LinearLayout mLlRecommendHouse;

        // 租房探勘房间
        TextView mTvExploreTitle;
        TextView mTvExploreDate;
        TextView mTvExploreContent;
        TextView mTvExploreEvaluate;
        TextView mTvExploreCurrentDate;
        LinearLayout mLlExploreContent;
        LinearLayout mLlExplore;

        // 预约成交结果
        TextView mTvOrderHouseTitle;
        TextView mTvOrderHouseContent;
        TextView mTvOrderHouseAddress;
        TextView mTvOrderHouseTime;
        TextView mTvOrderHouseDetail;
        LinearLayout mLlOrderHouseContent;
        LinearLayout mLlOrderHouseContainer;

        // 签约结果
        TextView mTvSignTitle;
        TextView mTvSignTwoHoursTime;
        TextView mTvSignContent;
        TextView mTvSignTime;
        TextView mTvSignLookPlan;
        LinearLayout mLlSignContent;
        LinearLayout mLlSignContainer;

        ViewHolder(View view) {
            // Fills every field through the injector. If the layout lacks any id, this throws
            // before the holder is stored in the tag.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * num is the action code chosen in bindClickListeners; implementations decide what each code
     * does.
     */
    public interface ClickNotificationListener {
        void onClickNotificationListener(NotificationEntity entity, int num);
    }
}
