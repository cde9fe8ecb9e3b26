/*
 * Shows the list of chat conversations. Each resume cancels notification 200, starts the service
 * for the CONNECT action when XmppBuddies reports no connection, and asks the ChatControl for all
 * conversations; a MESSAGE_RECEIVED broadcast, listened for between onStart and onStop, asks
 * again. The result is read back from modelMap in getAllConversationsCallBack, which switches
 * between an empty state and the list. IMTagClass.currentChatUser is cleared on create, on pause
 * and when the page becomes visible.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.adapter.ConversationListAdapter;
import com.dalmevio.rentcustomer.ui.control.ChatControl;
import com.dalmevio.rentcustomer.util.ServiceUtil;

import java.util.List;

/**
 * 会话页面
 */
public class ConversationFragment extends BaseAsynFragment<ChatControl> {
    /**
     * Made on the first non-empty result and reused afterwards; its contents are replaced on each
     * result.
     */
    private ConversationListAdapter adapter;
    ListView listView;
    ImageView emptyImage;
    TextView emptyText;
    RelativeLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMTagClass.currentChatUser = "";
        clearNotification();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conversation, null);
        ButterKnife.inject(this, rootView);
        // Until the first result arrives, the empty layout shows only the text, with the image
        // hidden.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.INVISIBLE);
        emptyText.setText(getString(R.string.pull_to_refresh_bottom));
        return rootView;
    }

    public void getAllConversationsCallBack() {
        // Reads the conversation list stored under "list" in modelMap; null and empty are treated
        // alike.
        List<EALLConversationEntity> mList = (List<EALLConversationEntity>) modelMap.getList(new ModelMap.GString("list"));
        if (mList == null || mList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.null_conversation));
            listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new ConversationListAdapter(getActivity(), mList);
            }
            // Clearing before adding keeps the adapter from holding entries of an earlier result.
            adapter.clearAll();
            adapter.addALL(mList);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 清空通知显示
     */
    public void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification posted with id 200; others remain.
        notificationManager.cancel(200);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED");
        // Each registration here is matched by the unregisterReceiver in onStop; without that
        // pairing the receiver would stay attached to the activity.
        getActivity().registerReceiver(messageReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearNotification();
        // The service is started only when not connected, so a live connection is left alone.
        if (!XmppBuddies.isConnected()) {
            Intent connectionIntent = new Intent("com.dalmevio.rentcustomer.action.CONNECT");
            getActivity().startService(ServiceUtil.createExplicitFromImplicitIntent(getActivity(), connectionIntent));
        }
        control.getAllConversations(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        IMTagClass.currentChatUser = "";
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(messageReceiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming hidden changes neither IMTagClass field.
        if (isVisibleToUser) {
            IMTagClass.currentChatUser = "";
            IMTagClass.currentVisiblePage = "conversation";
        }
    }

    /**
     * 接受推送广播
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this action is acted on, though the filter already limits delivery to it.
            if (action.equals("com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED")) {
                control.getAllConversations(getActivity());
            }
        }
    };

}
