/*
 * Turns each conversation entity into one list row, reusing row views through a Holder stored in
 * the view's tag. The constructor fills the adapter through addALL and builds one shared image
 * option set. Every avatar is then cached in memory and shows default_img while loading, for an
 * empty URI and on failure. getView takes the avatar and nickname from the entity's user, and the
 * text, date and unread count from the entity itself.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 会话列表: 头像, 昵称, 最后一条消息, 时间, 未读数
 */
public class ConversationListAdapter extends BaseListAdapter<EALLConversationEntity> {
    private DisplayImageOptions imageOptions;

    /**
     * The entities are copied, so clearAll leaves the caller's list alone.
     */
    public ConversationListAdapter(Context context, List<EALLConversationEntity> list) {
        super(context);
        addALL(list);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when no recycled view is offered; attachToRoot is false
        // because the list adds the row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.conversation_item, parent, false);
            holder = new Holder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.conversation_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.conversation_name);
            holder.text = (TextView) convertView.findViewById(R.id.conversation_text);
            holder.time = (TextView) convertView.findViewById(R.id.conversation_time);
            holder.count = (TextView) convertView.findViewById(R.id.conversation_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EALLConversationEntity entity = getItem(position);
        UserEntity user = entity.getUser();
        ImageLoader.getInstance().displayImage(user.getImg(), holder.avatar, imageOptions);
        holder.name.setText(user.getNickname());
        holder.text.setText(entity.getText());
        // Because rows are recycled, every field is set on every call; both branches write the
        // time so no stale value shows.
        try {
            // The date string is read as epoch milliseconds and formatted in the default time
            // zone; null or non-numeric text throws NumberFormatException and leaves the time
            // blank.
            holder.time.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(entity.getDate()))));
        } catch (NumberFormatException e) {
            holder.time.setText("");
        }
        holder.count.setText(String.valueOf(entity.getCount()));
        // The badge shows only for counts above zero, so 0 hides it while 3 shows "3".
        holder.count.setVisibility(entity.getCount() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Caches the five row views so getView skips findViewById on recycled rows.
     */
    static class Holder {
        ImageView avatar;
        TextView name;
        TextView text;
        TextView time;
        TextView count;
    }
}
