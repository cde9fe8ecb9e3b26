/*
 * Lists chat conversations with a swipe delete button. On each resume it cancels notification 200,
 * starts the service for the CONNECT action when XmppBuddies reports no connection, asks
 * ChatControl for all conversations and shows the notification entry only when
 * UrlManager.checkToken() is true; a MESSAGE_RECEIVED broadcast, listened for between onStart and
 * onStop, reloads too. Results are read from modelMap in the CallBack methods: the conversation
 * list moves the view from loading to empty or list and requests the unread count, which
 * getUnreadCountCallBack hands to the host activity, and a delete result removes that entity from
 * the adapter.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.adapter.ConversationListAdapter;
import com.dalmevio.rentcustomer.ui.control.ChatControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuItem;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class MainChatFragment extends BaseAsynFragment<ChatControl> {
    /**
     * View fields are filled by ButterKnife.inject in onCreateView and set to null in
     * onDestroyView.
     */
    SwipeMenuListView listView;
    ImageView loadingImage;
    TextView noDataText;
    RelativeLayout noDataLayout;
    RelativeLayout notificationLayout;
    /**
     * Replaced by a new adapter on every non-empty result; the item click and swipe handlers read
     * this field when they fire, so they index the latest list.
     */
    private ConversationListAdapter adapter;
    /**
     * Null until showLoading runs; started there and stopped by showEmpty or showList.
     */
    private AnimationDrawable loadingAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMTagClass.currentChatUser = "";
        clearNotification();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_chat_fragment, null);
        // Injection must come first, because showLoading uses the injected views.
        ButterKnife.inject(this, rootView);
        showLoading();
        return rootView;
    }

    public void onNotificationOperation() {
        NavigateManager.goToNotificationActivity(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED");
        getActivity().registerReceiver(messageReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearNotification();
        if (!XmppBuddies.isConnected()) {
            Intent connectionIntent = new Intent("com.dalmevio.rentcustomer.action.CONNECT");
            Intent intent = ServiceUtil.createExplicitFromImplicitIntent(getActivity(), connectionIntent);
            // A null conversion result is skipped instead of being passed to startService.
            if (intent != null) {
                getActivity().startService(intent);
            }
        }
        control.getAllConversations(getActivity());
        // Rechecked on every resume rather than once at creation.
        updateNotificationVisibility();
    }

    public void getUnreadCountCallBack() {
        // modelMap.get(1) must hold an Integer; a null value would throw on unboxing.
        setNotificationCount((int) modelMap.get(1));
    }

    /**
     * The host must be a NewMainEntryActivity, otherwise the cast throws ClassCastException.
     */
    public void setNotificationCount(int count) {
        ((NewMainEntryActivity) getActivity()).dealWithUnreadChatCount(count);
    }

    /**
     * Each non-empty result builds a new adapter and binds the list listeners again. An empty list
     * shows the empty state. Of two overlapping loads the first callback takes the newest list and
     * the second finds none, which changes nothing.
     */
    public void getAllConversationsCallBack() {
        List<EALLConversationEntity> list = (List<EALLConversationEntity>) modelMap.getList(new ModelMap.GString("list"));
        // A null list returns before the unread count is requested and leaves the current view,
        // even the loading state, unchanged.
        if (list == null) {
            return;
        }
        // The unread count is requested for both empty and non-empty results.
        control.getUnreadCount();
        if (list.size() == 0) {
            showEmpty();
        } else {
            showList();
            // Listeners are bound before the adapter is set; both read the adapter field only when
            // a tap or swipe occurs.
            bindListListeners();
            adapter = new ConversationListAdapter(getActivity(), list);
            listView.setAdapter(adapter);
        }
    }

    private void showLoading() {
        noDataLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        noDataText.setText(getString(R.string.pull_to_refresh_bottom));
        // The drawable of loadingImage must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }

    private void showEmpty() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        noDataLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
        noDataText.setText(getString(R.string.null_conversation));
        // Hiding the list keeps rows from an earlier result out of sight.
        listView.setVisibility(View.GONE);
    }

    private void showList() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void bindListListeners() {
        bindSwipeMenu();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEvent(getActivity(), "click_remind_im_info");
                // Logs the click_remind_im_info event, then opens the chat with the user of the
                // tapped conversation.
                NavigateManager.Chat.gotoChat(getActivity(), adapter.getItem(position).getUser());
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Returning true consumes the long press, so no further long-click handling runs.
                return true;
            }
        });
    }

    private void bindSwipeMenu() {
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(R.color.font_red);
                // The button is 90 dp wide, converted to pixels for the current screen by
                // DisplayUtil.dip2px.
                deleteItem.setWidth(DisplayUtil.dip2px(getActivity(), 90));
                deleteItem.setIcon(R.drawable.delete_conversation_icon);
                menu.addMenuItem(deleteItem);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    // Index 0 is the delete item, the only one the creator above adds.
                    case 0:
                        control.deleteConversation(adapter.getItem(position));
                        break;
                }
                return true;
            }
        });
    }


    public void deleteCallBack() {
        // modelMap.get(1) holds the entity to remove; adapter is non-null only once a non-empty
        // list has arrived, and the delete menu that calls control.deleteConversation is bound
        // only from then on.
        EALLConversationEntity entity = (EALLConversationEntity) modelMap.get(1);
        adapter.removeEntity(entity);
        // notifyDataSetChanged redraws the list without the removed row.
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空通知显示
     */
    public void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(200);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment keeps no views after they are destroyed.
        ButterKnife.reset(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            IMTagClass.currentChatUser = "";
            // Becoming hidden changes neither IMTagClass field.
            IMTagClass.currentVisiblePage = "conversation";
        }
    }

    /**
     * 更新消息提示的显示状态
     */
    private void updateNotificationVisibility() {
        // GONE rather than INVISIBLE, so the hidden entry takes no layout space.
        notificationLayout.setVisibility(UrlManager.checkToken() ? View.VISIBLE : View.GONE);
    }

    /**
     * 接受推送广播
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED")) {
                // Reloads the whole conversation list on each matching broadcast.
                control.getAllConversations(getActivity());
            }
        }
    };

}
