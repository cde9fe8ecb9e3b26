/*
 * Lists the user's notifications with pull-to-refresh and load-more, and sends a tapped
 * notification to the matching screen. The first load and every refresh call PageControl's
 * getNotificationList, and paging calls getMoreNotificationList. Taps come from the adapter
 * through onClickNotificationListener with an event id that picks the destination. Plain list-row
 * clicks do nothing.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.NotificationAgentEntity;
import com.dalmevio.rentcustomer.entity.NotificationEntity;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;
import com.dalmevio.rentcustomer.ui.adapter.NotificationAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;

public class NotificationActivity
        extends BasePullToRefreshListActivity<PageControl, NotificationEntity, NotificationAdapter>
        implements NotificationAdapter.ClickNotificationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter and its click listener are set before super.onCreate, so they already exist
        // during any base-class setup that runs there.
        adapter = new NotificationAdapter(this);
        adapter.setOnClickNotificationListener(this);
        super.onCreate(savedInstanceState);

        setTitleBarParent();
        initPullToRefresh();
    }

    private void setTitleBarParent() {
        titleBar.setTitle(getString(R.string.notification_activity_title));
    }

    private void initPullToRefresh() {
        // Requests the first page; pull-to-refresh reuses this call.
        control.getNotificationList();
    }

    @Override
    protected int getNoDateText() {
        // Text resource shown when the list has no items.
        return R.string.notification_activity_no_data;
    }

    @Override
    protected void onLoadMore() {
        control.getMoreNotificationList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefreshStarted(View view) {
        initPullToRefresh();
    }

    @Override
    public void onClickNotificationListener(NotificationEntity entity, int eventId) {
        // Ids 1, 2, 3, 5, 6 and 7 navigate, and any other id, including 4, does nothing.
        switch (eventId) {
            case 1://跳转中介的私聊界面
                // Skips navigation when the entity, its msg or its agent is missing.
                if (entity == null || entity.getMsg() == null || entity.getMsg().getAgent() == null) break;
                goToAgentActivity(entity.getMsg().getAgent());
                break;
            case 2://跳转约看
                NavigateManager.gotoSchedule(this);
                break;
            case 3://跳转评估
                // Notification type 4 opens the valuation in TYPE_SEE mode and any other type in
                // TYPE_RENT_SURVEY mode. An evalue_type of 1 passes "1" and any other value passes
                // an empty string, so type 4 with evalue_type 1 gives TYPE_SEE and "1".
                NavigateManager.gotoValuationAgentActivity(NotificationActivity.this, entity.getSource_id() + "",
                        entity.getType() == 4 ?
                                AgentValuationActivity.TYPE_SEE : AgentValuationActivity.TYPE_RENT_SURVEY,
                        entity.getMsg().getEvalue_type() == 1 ? "1" : "");
                break;
            case 5://跳转租房订单详情
                NavigateManager.goToRentOrderDetailActivity(this, entity.getSource_id() + "");
                break;
            case 6://跳转我的出租房源
                // Opens the list with the fixed argument "1".
                NavigateManager.goToMyRentHouseActivity(this, "1");
                break;
            case 7://跳转房源详情
                NavigateManager.gotoRentHouseDetailActivity(this, "" + entity.getMsg().getHouse_uid());
                break;
        }
    }

    public void goToAgentActivity(NotificationAgentEntity agent) {
        if (agent != null) {
            // AgentInfo is an inner class, so building one needs an outer
            // AppointmentScheduleEntity instance. Only the IM id, agent id, name and phone are
            // copied across.
            AppointmentScheduleEntity.AgentInfo info = new AppointmentScheduleEntity().new AgentInfo();
            info.setAgent_im(agent.getAgent_im());
            info.setAgent_id(agent.getAgent_id());
            info.setAgent_name(agent.getAgent_name());
            info.setAgent_tel(agent.getAgent_tel());
            NavigateManager.gotoContactAgentActivity(this, info);
        }
    }
}
