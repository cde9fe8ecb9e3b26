/*
 * Fills the rental order detail section. A deadline title and bottom action bar show only for
 * orders with status 0; below come the signing address, basic information rows, fee and goods
 * rows, and the agent's name with an IM icon. fillContentView inflates the layout, injects the
 * views and runs the bind steps in a fixed order. Each row comes from createInfoItem, whose two
 * flags pick label and value colors. Taps go through ButterKnife click handlers: the call icon
 * goes to the listener set with setOnClickCallListener, and the IM icon opens a chat with the
 * agent.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderDetailAgentEntity;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.StringUtils;

/**
 * 订单详情的内容部分，包含头部，地址，基本信息，费用信息，物品信息，经纪人信息
 */
public class DetailRentOrderContentView extends DetailViewInteface<RentOrderDetailEntity> {
    public interface onClickCallListener {
        public void onClickCallListener();
    }

    /**
     * Null until setOnClickCallListener is called; callOperation calls it without a check, so it
     * must be set before the call icon is tapped.
     */
    private onClickCallListener callListener;

    public DetailRentOrderContentView(Activity activity) {
        super(activity);
    }

    public void setOnClickCallListener(onClickCallListener callListener) {
        this.callListener = callListener;
    }

    @InjectView(R.id.tv_content_title)
    TextView titleText;
    @InjectView(R.id.tv_content_location)
    TextView extraText;
    @InjectView(R.id.tv_content_hints)
    TextView addressText;

    @InjectView(R.id.tv_content_rent_basic_info_hint)
    TextView contentText;
    @InjectView(R.id.ll_content_rent_basic)
    LinearLayout basicInfoContainer;

    @InjectView(R.id.ll_content_delivery)
    LinearLayout feeContainer;
    /**
     * Bound to the same view id as contentText.
     */
    @InjectView(R.id.tv_content_rent_basic_info_hint)
    TextView extraText2;

    @InjectView(R.id.tv_content_agent_info_hint)
    TextView agentNameText;
    @InjectView(R.id.iv_agent_im)
    ImageView imButton;
    @InjectView(R.id.iv_agent_location)
    ImageView callButton;
    @InjectView(R.id.rl_buttom_bar)
    RelativeLayout bottomBar;

    @Override protected void fillContentView(RentOrderDetailEntity data, LinearLayout parent) {
        View view = inflater.inflate(R.layout.detail_rent_order_content_view, null);
        ButterKnife.inject(this, view);
        bindOrderDetails(data);
        parent.addView(view);
    }

    private void bindOrderDetails(RentOrderDetailEntity orderDetail) {
        bindTitle(orderDetail);
        bindAddress(orderDetail);
        bindBasicInfo(orderDetail);
        bindFeeInfo(orderDetail);
        // Goods info also goes into feeContainer, so running it after bindFeeInfo keeps the goods
        // row below the fee rows.
        bindGoodsInfo(orderDetail);
        bindAgentInfo(orderDetail);
    }

    private void bindTitle(RentOrderDetailEntity orderDetail) {
        // The text is filled even when the title is hidden, using the sign closing time formatted
        // by FormatUtil.
        titleText.setVisibility(orderDetail.getStatus() == 0 ? View.VISIBLE : View.GONE);
        titleText.setText(activity.getString(R.string.detail_rent_order_content_view_title_hint, FormatUtil.getRentOrderContentViewDateInfo(orderDetail.getSign_closing_time())));
    }

    private void bindAddress(RentOrderDetailEntity orderDetail) {
        addressText.setText(!TextUtils.isEmpty(orderDetail.getSign_address()) ? orderDetail.getSign_address() : "");
    }

    private void bindBasicInfo(RentOrderDetailEntity orderDetail) {
        if(!TextUtils.isEmpty(orderDetail.getStart_time())) {
            basicInfoContainer.addView(createInfoItem(activity.getString(R.string.detail_rent_order_content_view_start_date), FormatUtil
                    .getRentOrderContentViewStartDateInfo(orderDetail.getStart_time()), true, false));
        }
        // Both times must be numeric strings, since Long.parseLong throws NumberFormatException
        // otherwise; each is converted with FormatUtil.convertLongToString into the start-and-end
        // string.
        if(!TextUtils.isEmpty(orderDetail.getStart_time()) && !TextUtils.isEmpty(orderDetail.getEnd_time())) {
            basicInfoContainer.addView(createInfoItem(
                    activity.getString(R.string.detail_rent_order_content_view_start_and_end_date),
                    activity.getString(R.string.detail_rent_order_content_view_start_and_end_time, FormatUtil.convertLongToString(Long.parseLong(orderDetail.getStart_time())),
                            FormatUtil.convertLongToString(Long.parseLong(orderDetail.getEnd_time()))), true, false));
        }
        // Skipped for an empty price or exactly "0", while "0.0" would still be shown;
        // valueIsNormal false makes the price use font_red.
        if(!TextUtils.isEmpty(orderDetail.getRent_price()) && !"0".equals(orderDetail.getRent_price())) {
            basicInfoContainer.addView(createInfoItem(activity.getString(R.string.detail_rent_order_content_view_house_rent_money),
                    activity.getString(R.string.detail_rent_order_content_view_rent_money, orderDetail.getRent_price()), false, false));
        }
        if(!TextUtils.isEmpty(orderDetail.getPay_type())) {
            basicInfoContainer.addView(createInfoItem(activity.getString(R.string.detail_rent_order_content_view_pay_type), orderDetail.getPay_type(), true, false));
        }
    }

    private void bindFeeInfo(RentOrderDetailEntity orderDetail) {
        if(orderDetail.getFee_info() != null && !orderDetail.getFee_info().isEmpty()) {
            for(int i = 0; i < orderDetail.getFee_info().size(); i++) {
                // Each fee entry becomes a row under the same label; rows after the first pass
                // leftIsNormal true, which colors their label white.
                feeContainer.addView(createInfoItem(activity.getString(R.string.detail_rent_order_content_view_cost_delivery), orderDetail.getFee_info().get(i), true, i != 0));
            }
        }
    }

    private void bindGoodsInfo(RentOrderDetailEntity orderDetail) {
        if(!TextUtils.isEmpty(orderDetail.getGoods_info())) {
            feeContainer.addView(createInfoItem(activity.getString(R.string.detail_rent_order_content_view_article_delivery), orderDetail.getGoods_info(), true, false));
        }
    }

    private void bindAgentInfo(RentOrderDetailEntity orderDetail) {
        // Visibility is set before the null check, so with status 0 the bar shows even without
        // agent info.
        bottomBar.setVisibility(orderDetail.getStatus() == 0 ? View.VISIBLE : View.GONE);
        if(orderDetail.getAgent_info() != null) {
            RentOrderDetailAgentEntity agentEntity = orderDetail.getAgent_info();
            agentNameText.setText(!TextUtils.isEmpty(agentEntity.getAgent_name()) ? agentEntity.getAgent_name() : "");
            // The IM icon is enabled only for a non-empty agent_im; with null agent_info, the name
            // and icon keep their layout state.
            imButton.setEnabled(!TextUtils.isEmpty(agentEntity.getAgent_im()) ? true : false);
        }
    }

    /**
     * valueIsNormal picks font_black_2 over font_red for the value, and leftIsNormal picks white
     * over font_black_2 for the label.
     */
    private View createInfoItem(String keyStr, String valueStr, boolean valueIsNormal, boolean leftIsNormal) {
        View contentItemView = inflater.inflate(R.layout.detail_rent_order_content_item_view, null);
        ViewHolder holder = new ViewHolder(contentItemView);
        holder.labelText.setText(keyStr);
        holder.valueText.setText(valueStr);
        holder.labelText.setTextColor(leftIsNormal ? activity.getResources().getColor(R.color.white) : activity.getResources().getColor(R.color.font_black_2));
        holder.valueText.setTextColor(valueIsNormal ? activity.getResources().getColor(R.color.font_black_2) : activity.getResources().getColor(R.color.font_red));
        return contentItemView;
    }

    /**
     * Binds one row's label and value views from a freshly inflated item.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_content_rent_basic_info)
        TextView labelText;
        @InjectView(R.id.tv_content_rent_basic_info_detail)
        TextView valueText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @OnClick(R.id.iv_agent_location)
    public void locationOperation() {
    }

    /**
     * The call icon is bound only through this handler, not as a field.
     */
    @OnClick(R.id.iv_agent_call)
    public void callOperation() {
        callListener.onClickCallListener();
    }

    @OnClick(R.id.iv_agent_im)
    public void messageOperation() {
        // Does nothing when agent_info is null. bindAgentInfo disables the IM icon
        // when agent_im is empty, so taps then never reach here.
        if(data.getAgent_info() == null) {
            return;
        }
        NavigateManager.Chat.gotoChat(activity, getUserEntity(data));
    }

    /**
     * Requires non-null agent_info; the chat target is agent_im passed through
     * StringUtils.getJIDWithoutHost, and the nickname is the agent's name.
     */
    public UserEntity getUserEntity(RentOrderDetailEntity data) {
        UserEntity user = new UserEntity();
        user.setTarget(StringUtils.getJIDWithoutHost(data.getAgent_info().getAgent_im()));
        user.setNickname(data.getAgent_info().getAgent_name());
        return user;
    }
}
