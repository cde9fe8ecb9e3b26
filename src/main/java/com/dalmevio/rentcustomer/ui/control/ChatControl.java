package com.dalmevio.rentcustomer.ui.control;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.EALLChatEntity;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.utils.EALLMessageMaker;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversations and messages of the current IM account (AccountSharePreference.IMCurrentAccount)
 * in the local chat store, and sending over XMPP.
 */
public class ChatControl extends BaseControl {

    private static final int PAGE_SIZE = 20;

    public ChatControl(MessageProxy proxy) {
        super(proxy);
    }

    private String getMe() {
        String me = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
        return me == null ? "" : me;
    }

    /**
     * Newest first, under "list".
     */
    @AsyncMethod
    public void getAllConversations(Context context) {
        try {
            List<EALLConversationEntity> list = ChowDBManager.getAllConversations(getMe());
            model.put("list", list);
            sendMessage("getAllConversationsCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Unread messages of the agents at key 1 and of the support account at key 2.
     */
    @AsyncMethod
    public void getInitUnreadCount() {
        try {
            String me = getMe();
            int support = ChowDBManager.getUnreadByTarget("zhangsan", me);
            model.put(1, ChowDBManager.getUnreadAll(me) - support);
            model.put(2, support);
            sendMessage("getInitUnreadCountCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Unread messages of every conversation at key 1.
     */
    @AsyncMethod
    public void getUnreadCount() {
        try {
            model.put(1, ChowDBManager.getUnreadAll(getMe()));
            sendMessage("getUnreadCountCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Deletes the conversation and its messages; the entity comes back at key 1.
     */
    @AsyncMethod
    public void deleteConversation(EALLConversationEntity entity) {
        try {
            ChowDBManager.deleteConversation(entity);
            model.put(1, entity);
            sendMessage("deleteCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Every message with target, oldest first, under "list". Reading them clears the unread count.
     */
    @AsyncMethod
    public void getMessages(String target) {
        try {
            String me = getMe();
            List<EALLChatEntity> list = new ArrayList<EALLChatEntity>();
            List<EALLChatEntity> page;
            int pageNumber = 0;
            do {
                page = ChowDBManager.getMessages(target, me, pageNumber++, PAGE_SIZE);
                list.addAll(page);
            } while (page.size() == PAGE_SIZE);
            ChowDBManager.clearConversationCount(target, me);
            model.put("list", list);
            sendMessage("getMessagesCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Sends a message built by EALLMessageMaker to target and stores it with status 1, or 0 when
     * sending failed, then updates the conversation.
     */
    @AsyncMethod
    public void sendChatMessage(String target, String body, int msgType) {
        send(target, body, msgType);
    }

    /**
     * Uploads the photo at path, then sends it as an image message.
     */
    @AsyncMethod(withDialog = true)
    public void sendImage(Context context, String target, String path, String extra, String extraUid, String extraHid) {
        try {
            String url = api.getUploadImageURL(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            send(target, EALLMessageMaker.MakeUpImageBody(context, url, options.outWidth, options.outHeight,
                    extra, extraUid, extraHid), 3);
        } catch (Exception e) {
            handleException(e);
        }
    }

    private void send(String target, String body, int msgType) {
        String me = getMe();
        int status = 1;
        try {
            XmppBuddies.sendMessage(target, body);
        } catch (Exception e) {
            status = 0;
            handleException(e);
        }
        String date = "" + System.currentTimeMillis();
        ChowDBManager.addMessage(new EALLChatEntity(target, me, date, body, 1, status, msgType, 0));
        ChowDBManager.addOrUpdateConversation(new EALLConversationEntity(target, me, date,
                EALLConversationEntity.digest(body), status, 0), true);
        sendMessage("sendChatMessageCallBack");
    }
}
