/*
 * Runs a one-to-one chat screen for the user passed as "user_entity". Messages are loaded, sent
 * and reloaded through the ChatControl, whose callbacks getMessagesCallBack and
 * sendChatMessageCallBack refresh the list. A broadcast receiver, registered from onStart to
 * onStop, reloads on each received message. onResume marks this chat as open and starts the
 * connection service when not connected. The extra, extra_uid and extra_hid strings go into every
 * outgoing body.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.EALLChatEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.adapter.EALLChatAdapter;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.utils.EALLMessageMaker;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.ChatControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.ServiceUtil;

import java.util.List;

/**
 * 单聊页面: 与 user_entity 的聊天记录, 发送文字、照片和位置
 */
public class EALLChatActivity extends BaseActivity<ChatControl> implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which screen returned: the photo picker or the
     * place picker.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_LOCATION = 2;

    private UserEntity user;
    /**
     * Optional intent strings, "" when absent, passed into every message body built here.
     */
    private String extra;
    private String extraUid;
    private String extraHid;
    private ListView listView;
    private EditText inputText;
    private EALLChatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (UserEntity) getIntent().getSerializableExtra("user_entity");
        // finish() inside onCreate sends the activity straight to onDestroy, so onStart and
        // onResume, which use user, do not run.
        if (user == null) {
            finish();
            return;
        }
        extra = getExtra("extra");
        extraUid = getExtra("extra_uid");
        extraHid = getExtra("extra_hid");
        // Stored so the conversation list can show this user.
        ChowDBManager.updateUser(user);

        setContentView(R.layout.chat_layout);
        initActionBar(true, user.getNickname());
        listView = (ListView) findViewById(R.id.chat_list);
        inputText = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(this);
        findViewById(R.id.chat_photo).setOnClickListener(this);
        findViewById(R.id.chat_location).setOnClickListener(this);
        adapter = new EALLChatAdapter(this, user.getNickname());
        listView.setAdapter(adapter);
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        // A missing extra becomes "", so the bodies built here never get null for these values.
        return value == null ? "" : value;
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(XmppBuddies.ACTION_MESSAGE_RECEIVED);
        // The exported flag exists from API 33; RECEIVER_NOT_EXPORTED limits the receiver to this
        // app's own broadcasts, which XmppBuddies sends with the package set.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages from this user arrive read and without a notification while it is open.
        IMTagClass.currentChatUser = user.getTarget();
        // Reconnects on each return to the screen if the connection is gone; the service does
        // nothing when no account is stored.
        if (!XmppBuddies.isConnected()) {
            Intent intent = ServiceUtil.createExplicitFromImplicitIntent(this, new Intent("com.dalmevio.rentcustomer.action.CONNECT"));
            if (intent != null) {
                startService(intent);
            }
        }
        // Reloading here picks up messages that arrived while the receiver was unregistered,
        // between onStop and onStart.
        control.getMessages(user.getTarget());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so messages from this user are counted and notified again while the screen is
        // hidden.
        IMTagClass.currentChatUser = "";
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        unregisterReceiver(messageReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_send:
                // Trimmed, so a message of only spaces is not sent.
                String text = inputText.getText().toString().trim();
                if (text.length() == 0) {
                    return;
                }
                inputText.setText("");
                // The last argument is 0 here and 5 for a place below, the same numbers
                // EALLChatAdapter reads as the text and place types.
                control.sendChatMessage(user.getTarget(), EALLMessageMaker.MakeUpTextBody(this, text, extra, extraUid, extraHid), 0);
                break;
            case R.id.chat_photo:
                NavigateManager.Chat.gotoChatImagePreview(this, REQUEST_PHOTO);
                break;
            case R.id.chat_location:
                startActivityForResult(new Intent(this, EALLSendLocationActivity.class), REQUEST_LOCATION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result sends nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The photo screen returns the image under "theLarge"; without it nothing is sent.
        if (requestCode == REQUEST_PHOTO && data.getStringExtra("theLarge") != null) {
            control.sendImage(this, user.getTarget(), data.getStringExtra("theLarge"), extra, extraUid, extraHid);
        } else if (requestCode == REQUEST_LOCATION) {
            // Missing coordinates fall back to 0.
            control.sendChatMessage(user.getTarget(), EALLMessageMaker.MakeUpShareLocationBody(this,
                    data.getStringExtra("name"), data.getStringExtra("address"),
                    data.getDoubleExtra("lat", 0), data.getDoubleExtra("lon", 0), extra, extraUid, extraHid), 5);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getMessagesCallBack() {
        // The list the control stored in modelMap under "list".
        List<EALLChatEntity> list = (List<EALLChatEntity>) modelMap.getList(new ModelMap.GString("list"));
        // Of two overlapping loads the first callback takes the newest list and the second finds none.
        if (list == null) {
            return;
        }
        adapter.clearAll();
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message, the last row.
        listView.setSelection(adapter.getCount() - 1);
    }

    public void sendChatMessageCallBack() {
        // Reloads after sending so the new message and its status appear.
        control.getMessages(user.getTarget());
    }

    /**
     * 接收新消息广播
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the whole list on any received message, whatever its sender.
            control.getMessages(user.getTarget());
        }
    };
}
