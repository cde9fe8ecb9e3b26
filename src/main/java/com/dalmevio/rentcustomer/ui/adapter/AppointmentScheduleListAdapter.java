/*
 * Renders each appointment as a visit time, an agent line and a list of its houses. The agent name
 * is shown in a tinted span, and tapping the agent opens the phone dialer with the agent's number.
 * House rows are inflated again into houseListLayout on every bind. Only the first two house rows
 * are visible; a look-more label counts the rest and reveals all of them when tapped.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppointmentScheduleListAdapter extends BaseListAdapter<AppointmentScheduleEntity> {

    private DisplayImageOptions imageOptions;
    private Activity activity;


    public AppointmentScheduleListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        // The default_img_null drawable is shown while loading, for an empty uri and on failure.
        // Images are cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    @Override
    public AppointmentScheduleEntity getItem(int position) {
        return super.getItem(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = (View) inflater.inflate(R.layout.item_appointment_schedule, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppointmentScheduleEntity entity = getItem(position);
        bindAgent(holder, entity);
        bindHouseList(holder, entity);
        return convertView;
    }


    private void bindAgent(ViewHolder holder, final AppointmentScheduleEntity entity) {
        String appointmentInfo = FormatUtil.getAppintTime(entity.getVisit_time());
        holder.visitTimeView.setText(appointmentInfo);

        // getAgent_info() is used without a null check, so each entity needs agent info.
        String aganetName = entity.getAgent_info().getAgent_name();

        // With no agent name the whole agent row is hidden.
        if (IsNullOrEmpty.isEmpty(aganetName)) {
            holder.agentLayout.setVisibility(View.GONE);
        } else {
            holder.agentLayout.setVisibility(View.VISIBLE);
            String agent = context.getString(R.string.agent_keeper, aganetName);
            SpannableString text = new SpannableString(agent);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#069991"));
            // The colour runs from character 3 to the end, so the first three characters of the
            // agent_keeper text keep the default colour. For a 10-character string, characters 3
            // to 9 are tinted.
            text.setSpan(span, 3, agent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.agentView.setText(text);
            holder.agentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read when the view is tapped, not when it is bound. With an
                    // empty number a tap does nothing, and ACTION_DIAL only fills in the dialer
                    // without placing the call.
                    String phoneNumber = entity.getAgent_info().getAgent_tel();
                    if (!IsNullOrEmpty.isEmpty(phoneNumber)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }


    private void bindHouseList(final ViewHolder holder, AppointmentScheduleEntity entity) {
        List<RentHouseListEntity> houseEntities = entity.getHouse_list();
        // The holder may be recycled from another appointment, so old house rows are cleared
        // first; without this they would pile up.
        holder.houseListLayout.removeAllViews();
        // Keeps every inflated row, hidden ones included, so look-more can reveal them.
        final List<View> views = new ArrayList<View>();
        int i = 0;
        if (houseEntities != null) {
            for (final RentHouseListEntity house : houseEntities) {
                View view = LayoutInflater.from(context).inflate(R.layout.house_item_layout, null);
                ImageView coverView = (ImageView) view.findViewById(R.id.iv_cover_photo);
                ImageLoader.getInstance().displayImage(house.getCover_photo(), coverView, imageOptions);
                ((TextView) view.findViewById(R.id.tv_title)).setText(house.getTitle());
                ((TextView) view.findViewById(R.id.tv_community)).setText(house.getRegion());
                ((TextView) view.findViewById(R.id.tv_area)).setText(house.getRent_area());
                ((TextView) view.findViewById(R.id.tv_room)).setText(house.getRoom() + "居");
                ((TextView) view.findViewById(R.id.tv_rent_type)).setText(house.getRent_type());
                ((TextView) view.findViewById(R.id.tv_house_rent_price)).setText(context.getString(R.string.price_yuan_every_month, house.getRent_price()));
                if (IsNullOrEmpty.isEmpty(house.getDescription())) {
                    view.findViewById(R.id.tv_house_other).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.tv_house_other).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_house_other)).setText(house.getDescription());
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.gotoRentHouseDetailActivity(context, house.getUid());
                    }
                });
                // The recommend badge shows only when the flag equals exactly 1.
                if (house.getIs_agent_recommend() == 1) {
                    view.findViewById(R.id.tv_recommend).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.tv_recommend).setVisibility(View.GONE);
                }
                i++;
                // From the third house onward rows start hidden. With 5 houses, rows 1 and 2 show,
                // rows 3 to 5 are GONE, and the label is filled with "3".
                if (i > 2) {
                    view.setVisibility(View.GONE);
                }
                views.add(view);
                holder.houseListLayout.addView(view);
            }
        }
        // The label counts the houses beyond the first two, so it is shown only when there are
        // more than two.
        if (houseEntities != null && houseEntities.size() > 2) {
            String text = context.getResources().getString(R.string.tv_look_more, (houseEntities.size() - 2) + "");
            holder.lookMoreView.setText(text);
            holder.lookMoreView.setVisibility(View.VISIBLE);
        } else {
            holder.lookMoreView.setVisibility(View.GONE);
        }
        // A tap shows every row and hides the label. This is not stored anywhere, so the next bind
        // hides the extra rows again.
        holder.lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.lookMoreView.setVisibility(View.GONE);
                for (View view : views) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Caches the views found in item_appointment_schedule for one recycled row.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_visit_date)
        TextView visitTimeView;
        @InjectView(R.id.tv_aganet)
        TextView agentView;
        @InjectView(R.id.agent_layout)
        LinearLayout agentLayout;
        @InjectView(R.id.tv_title)
        TextView titleView;
        @InjectView(R.id.tv_price)
        TextView priceView;
        @InjectView(R.id.tv_area)
        TextView areaView;
        @InjectView(R.id.footer_layout)
        LinearLayout footerLayout;
        @InjectView(R.id.house_list_layout)
        LinearLayout houseListLayout;
        @InjectView(R.id.tv_look_more)
        TextView lookMoreView;
        @InjectView(R.id.tv_remark)
        TextView remarkView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
