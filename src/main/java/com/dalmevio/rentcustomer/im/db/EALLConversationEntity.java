package com.dalmevio.rentcustomer.im.db;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.orm.SugarRecord;

import java.io.Serializable;

/**
 * 会话实体: 每个聊天对象一行, 保存最后一条消息的摘要与未读数
 */
public class EALLConversationEntity extends SugarRecord<EALLConversationEntity> implements Serializable {

    /**
     * Field names become ORM columns; ChowDBManager queries target, me and date by name.
     */
    String target;
    String me;
    /**
     * Millisecond timestamp of the last message, as text.
     */
    String date;
    /**
     * Plain digest of the last message, see digest().
     */
    String text;
    int status;
    /**
     * Unread messages.
     */
    int count;

    //ORM须要此构造方法
    public EALLConversationEntity() {
    }

    public EALLConversationEntity(String target, String me, String date, String text, int status, int count) {
        this.target = target;
        this.me = me;
        this.date = date;
        this.text = text;
        this.status = status;
        this.count = count;
    }

    public String getTarget() {
        return target;
    }

    public String getMe() {
        return me;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Takes the newer message's date, text and status. The unread count grows by the newer
     * entity's count, or drops to 0 while its chat screen is open. Returns this so callers can
     * chain save().
     */
    public EALLConversationEntity update(EALLConversationEntity entity, boolean isInSingleChatActivity) {
        this.date = entity.getDate();
        this.text = entity.getText();
        this.status = entity.status;
        this.count = isInSingleChatActivity ? 0 : this.count + entity.getCount();
        return this;
    }

    /**
     * The stored chat user for this target; one holding only the target when none is stored.
     */
    public UserEntity getUser() {
        UserEntity user = ChowDBManager.getUser(target);
        if (user == null) {
            user = new UserEntity();
            user.setTarget(target);
        }
        return user;
    }

    /**
     * Text shown in the conversation list for a message body made by EALLMessageMaker. A body
     * that is not such JSON is shown as it is.
     */
    public static String digest(String body) {
        try {
            JSONObject json = JSON.parseObject(body);
            JSONObject content = json.getJSONObject("content");
            switch (json.getIntValue("type")) {
                case 0:
                case 10:
                    return content.getString("text");
                case 3:
                    return "[图片]";
                case 4:
                    return "[语音]";
                case 5:
                    return "[位置] " + content.getString("name");
                case 11:
                    return "[房源] " + content.getString("text");
                default:
                    return body;
            }
        } catch (Exception e) {
            return body;
        }
    }
}
