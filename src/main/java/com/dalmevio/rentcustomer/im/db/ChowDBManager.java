/*
 * Static helpers over the local SugarRecord tables for conversations, chat messages, users, login
 * records and house status. Most writes follow one pattern: find rows by key columns, save the
 * given entity if none match, otherwise merge into the first match and save that. saveLoginedUser
 * makes sure the fixed support user exists, and on a user id's first login it adds a welcome
 * message and conversation. checkDB only opens chow.db and logs which tables exist.
 */
package com.dalmevio.rentcustomer.im.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalmevio.rentcustomer.im.utils.EALLMessageMaker;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.util.List;

public class ChowDBManager {

    /**
     * Rows are keyed by target and me. The passed entity is saved only when no row exists,
     * otherwise the first match is merged through update(entity, isInSingleChatActivity) and
     * saved.
     */
    public static void addOrUpdateConversation(EALLConversationEntity entity, boolean isInSingleChatActivity) {
        List<EALLConversationEntity> entities = EALLConversationEntity.find(EALLConversationEntity.class, "target=? and me=?", entity.getTarget(), entity.getMe());
        if (entities == null || entities.size() == 0) {
            entity.save();
        } else {
            entities.get(0).update(entity, isInSingleChatActivity).save();
        }
    }

    public static List<EALLConversationEntity> getAllConversations(String me) {
        return EALLConversationEntity.find(EALLConversationEntity.class, "me=?", new String[]{me}, null, "date desc", null);
    }

    /**
     * Deleting a conversation also removes every chat message with the same target and me.
     */
    public static void deleteConversation(EALLConversationEntity entity) {
        entity.delete();
        ChowDBManager.deleteTargetMessages(entity.getTarget(), entity.getMe());
    }

    public static void addMessage(EALLChatEntity entity) {
        entity.save();
    }

    public static void UpdateMessage(EALLChatEntity entity) {

        // Messages are keyed by target, me and date. EALLChatEntity.update copies only is_read and
        // status onto the stored row.
        List<EALLChatEntity> entities = EALLChatEntity.find(EALLChatEntity.class, "target=? and me=? and date=?", entity.getTarget(), entity.getMe(), entity.getDate());

        if (entities == null || entities.size() == 0) {
            entity.save();
        } else {
            entities.get(0).update(entity).save();
        }
    }

    public static void deleteTargetMessages(String target, String me) {
        EALLChatEntity.deleteAll(EALLChatEntity.class, "target=? and me=?", target, me);
    }

    public static void deleteSingleMessage(EALLChatEntity entity) {
        // Every row sharing this date for the pair is removed, not just one.
        EALLChatEntity.deleteAll(EALLChatEntity.class, "target=? and me=? and date=?", entity.getTarget(), entity.getMe(), entity.getDate());
    }

    //limit with sort
    public static List<EALLChatEntity> getMessages(String target, String me, int page, int size) {
        // The limit string is "offset,count" with a zero-based page, e.g. page 2 and size 20 give
        // "40,20", which is rows 41 to 60 in ascending date order.
        return EALLChatEntity.find(EALLChatEntity.class, "target=? and me=?", new String[]{target, me}, null, "date", (page * size) + "," + size);
    }

    /**
     * Returns the first row for the target, or null if there is none.
     */
    public static UserEntity getUser(String target) {
        List<UserEntity> entities = UserEntity.find(UserEntity.class, "target=?", target);
        return entities != null && entities.size() > 0 ? entities.get(0) : null;
    }

    public static List<UserEntity> getAllUsers(String me) {
        return UserEntity.find(UserEntity.class, null);
    }

    /**
     * Users are keyed by target alone. A stored row is merged through update and saved, otherwise
     * the new user is saved.
     */
    public static void addOrUpdateUser(UserEntity user) {
        UserEntity entity = getUser(user.getTarget());

        if (entity == null)
            user.save();
        else
            entity.update(user).save();
    }

    public static void deleteUser(String target, String me) {
        UserEntity.deleteAll(UserEntity.class, "target=?", target);
    }


    public static void updateUser(UserEntity user) {
        List<UserEntity> entities = UserEntity.find(UserEntity.class, "target=?", user.getTarget());

        if (entities == null || entities.size() == 0) {
            user.save();
        } else {
            entities.get(0).update(user).save();
        }
    }

    public static boolean isExistedConversation(String targetId, String myId) {
        // An empty target returns false without querying.
        if (IsNullOrEmpty.isEmpty(targetId)) {
            return false;
        }

        List<EALLConversationEntity> entities = EALLConversationEntity.find(EALLConversationEntity.class,
                "target=? and me=?", targetId, myId);
        if (entities == null || entities.size() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Sums the unread counts of all conversations for me, e.g. counts 3, 0 and 2 give 5.
     */
    public static int getUnreadAll(String me) {
        List<EALLConversationEntity> entities = EALLConversationEntity.find(EALLConversationEntity.class, "me=?", me);

        int result = 0;

        for (int i = 0; i < entities.size(); i++) {
            result += entities.get(i).getCount();
        }

        return result;
    }


    /**
     * Counts conversations with any unread messages, e.g. counts 3, 0 and 2 give 2.
     */
    public static int getUnreadConversation(String me) {
        List<EALLConversationEntity> entities = EALLConversationEntity.find(EALLConversationEntity.class, "me=?", me);

        int result = 0;

        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getCount() > 0)
                result++;
        }

        return result;
    }


    /**
     * Uses the first matching conversation's count, and 0 when none exists.
     */
    public static int getUnreadByTarget(String target, String me) {
        List<EALLConversationEntity> entities = EALLConversationEntity.find(EALLConversationEntity.class,
                "target=? and me=?", target, me);

        if (entities != null && entities.size() > 0) {
            return entities.get(0).getCount();
        } else {
            return 0;
        }
    }

    /**
     * An empty target returns early. Otherwise only the first match is reset to 0 and saved.
     */
    public static void clearConversationCount(String targetId, String myId) {
        if (IsNullOrEmpty.isEmpty(targetId)) {
            return;
        }

        List<EALLConversationEntity> entities = EALLConversationEntity.find(EALLConversationEntity.class,
                "target=? and me=?", targetId, myId);
        if (entities != null && entities.size() > 0) {
            entities.get(0).setCount(0);
            entities.get(0).save();
        }
    }

    public static void addWelcomeMsg(String uid) {
        // One timestamp is captured so the welcome message and its conversation share the same
        // date string.
        String date = "" + System.currentTimeMillis();
        List<EALLChatEntity> entities = EALLChatEntity.find(EALLChatEntity.class, "target=? and me=?", "zhangsan", uid);
        // Each half is inserted only when missing, so repeat calls add nothing. The message is
        // built with is_read 1, status -1, msg_type 0 and length 0.
        if (entities == null || entities.size() == 0) {
            String text = EALLMessageMaker.MakeUpWelcomeBody("您好！欢迎使用示例公寓服务。如有任何疑问或建议，请在这里发给我们。您的反馈将在第一时间得到真人友善及时的处理。同时，您也可以选择直接拨打电话 400-000-0000 联系我们。多谢！", "", "", "");
            new EALLChatEntity("zhangsan", uid, date, text, 1, -1, 0, 0).save();
        }

        List<EALLConversationEntity> conversations = EALLConversationEntity.find(EALLConversationEntity.class, "target=? and me=?", "zhangsan", uid);
        if (conversations == null || conversations.size() == 0) {
            new EALLConversationEntity("zhangsan", uid, date, "您好！欢迎使用示例公寓服务。如有任何疑问或建议，请在这里发给我们。您的反馈将在第一时间得到真人友善及时的处理。同时，您也可以选择直接拨打电话 400-000-0000 联系我们。多谢！", -1, 1).save();
        }
    }

    public static void saveLoginedUser(String uid) {

        // This runs on every call, before the login check.
        checkOfficialAccount();

        LoginedEntity entity = new LoginedEntity(uid);

        List<LoginedEntity> entities = LoginedEntity.find(LoginedEntity.class, "uid=?", uid);
        // The login record and the welcome message are written only the first time this uid is
        // saved.
        if (entities == null || entities.size() == 0) {
            entity.save();
            ChowDBManager.addWelcomeMsg(uid);
        }
    }

    public static void checkOfficialAccount() {
        List<UserEntity> entities = UserEntity.find(UserEntity.class, "target=?", "zhangsan");
        UserEntity entity = new UserEntity("zhangsan", "示例公寓支持团队", "", "", 0, 0);
        entity.setId(0l);
        // The fixed support user is inserted only if no row has its target.
        if (entities == null || entities.size() == 0) {
            entity.save();
        }
    }

    public static void saveHouseEntity(HouseStatusEntity entity) {
        List<HouseStatusEntity> entities = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?", entity.getUid());
        // Insert-only: if a row for this uid exists, it is left unchanged and the entity is not
        // saved.
        if (entities == null || entities.size() == 0) {
            entity.save();
        }
    }

    public static void updateHouseEntityShow(String uid, boolean show) {
        List<HouseStatusEntity> entities = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?", uid);
        // When no row exists, a new one is created with this show flag and jump set to false.
        if (entities == null || entities.size() == 0) {
            new HouseStatusEntity(uid, show, false).save();
        } else {
            entities.get(0).setShow_bonus(show);
            entities.get(0).save();
        }
    }

    public static void updateHouseEntityJump(String uid, boolean jump) {
        List<HouseStatusEntity> entities = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?", uid);
        // When no row exists, a new one is created with show set to false and this jump flag.
        if (entities == null || entities.size() == 0) {
            new HouseStatusEntity(uid, false, jump).save();
        } else {
            entities.get(0).setJump_number(jump);
            entities.get(0).save();
        }
    }

    public static boolean getHouseNeedJump(String uid) {
        List<HouseStatusEntity> entities = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?", uid);
        // Returns false when the uid has no row.
        if (entities != null && entities.size() > 0) {
            return entities.get(0).isJump_number();
        } else {
            return false;
        }
    }

    public static void addNewHouse(String uid) {
        // Inserts without checking for an existing row, and the getters read only the first row
        // found for a uid.
        new HouseStatusEntity(uid, false, true).save();
    }

    public static boolean getHouseNeedShow(String uid) {
        List<HouseStatusEntity> entities = HouseStatusEntity.find(HouseStatusEntity.class, "uid=?", uid);
        // Returns false when the uid has no row.
        if (entities != null && entities.size() > 0) {
            return entities.get(0).isShow_bonus();
        } else {
            return false;
        }
    }

    public static void checkDB(Context context) {

        String dbName = "chow.db";

        SQLiteDatabase db = context.openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
        // Both helper callbacks are empty, so opening through it creates no tables.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, dbName, null, 8) {
            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {

            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

            }
        };

        // Falls back to the helper if openOrCreateDatabase gave no open handle.
        if (db == null || (!db.isOpen())) {
            db = helper.getReadableDatabase();
        }

        // A writable handle is closed and replaced by the helper's getReadableDatabase result.
        if (!db.isReadOnly()) {
            db.close();
            db = helper.getReadableDatabase();
        }

        // These checks only log; a missing table is not created.
        if (ChowDBManager.isTableExists(db, "EALL_CONVERSATION_ENTITY")) {
            Log.d("check-db", "EALL_CONVERSATION_ENTITY existed");
        } else {
            Log.d("check-db", "EALL_CONVERSATION_ENTITY not existed");
        }


        if (ChowDBManager.isTableExists(db, "EALL_CHAT_ENTITY")) {
            Log.d("check-db", "EALL_CHAT_ENTITY existed");
        } else {
            Log.d("check-db", "EALL_CHAT_ENTITY not existed");
        }

        if (ChowDBManager.isTableExists(db, "LOGINED_ENTITY")) {
            Log.d("check-db", "LOGINED_ENTITY existed");
        } else {
            Log.d("check-db", "LOGINED_ENTITY not existed");
        }

        if (ChowDBManager.isTableExists(db, "EVENT_ENTITY")) {
            Log.d("check-db", "EVENT_ENTITY existed");
        } else {
            Log.d("check-db", "EVENT_ENTITY not existed");
        }

        // Both the database and the helper are closed before returning.
        db.close();
        helper.close();
    }

    public static boolean isTableExists(SQLiteDatabase mDatabase, String tableName) {
        Cursor cursor = null;
        boolean result = false;
        String sql = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        // Looks the name up in sqlite_master; one or more rows means the table exists, and the
        // cursor is closed on either branch.
        cursor = mDatabase.rawQuery(sql, new String[]{tableName});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                result = true;
                cursor.close();
            } else {
                cursor.close();
            }
        }
        return result;
    }
}
