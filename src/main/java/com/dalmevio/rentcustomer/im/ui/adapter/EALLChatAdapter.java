/*
 * Renders each stored chat message. The JSON body is parsed for its type and content: text, voice,
 * place and house types show text, type 3 loads an image. Each row's alignment, failure mark and
 * tap action come from the entity. Views are recycled through the Holder, so getView resets every
 * property bind may change before calling it.
 */
package com.dalmevio.rentcustomer.im.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.EALLChatEntity;
import com.dalmevio.rentcustomer.im.ui.activity.ShowLocationPageActivity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Messages of one chat. Status -1 marks a received message (left), 1 a sent one and 0 one that
 * failed to send (right). Photos, places and house cards open their screens when tapped.
 */
public class EALLChatAdapter extends BaseListAdapter<EALLChatEntity> {
    private String nickname;
    /**
     * Cached in memory and on disk, with default_img shown while loading, for an empty URL and on
     * failure.
     */
    private DisplayImageOptions imageOptions;

    /**
     * nickname is the other side's, used as the title of a place it shared.
     */
    public EALLChatAdapter(Context context, String nickname) {
        super(context);
        this.nickname = nickname;
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflated once per recycled view; its children are looked up once and kept in the Holder
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_item, parent, false);
            holder = new Holder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.chat_item_layout);
            holder.text = (TextView) convertView.findViewById(R.id.chat_item_text);
            holder.image = (ImageView) convertView.findViewById(R.id.chat_item_image);
            holder.status = (TextView) convertView.findViewById(R.id.chat_item_status);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EALLChatEntity entity = getItem(position);
        // Any negative status counts as received; 0 and 1 both align right.
        boolean received = entity.getStatus() < 0;
        holder.layout.setGravity(received ? Gravity.LEFT : Gravity.RIGHT);
        // The failure mark shows only for status 0.
        holder.status.setVisibility(entity.getStatus() == 0 ? View.VISIBLE : View.GONE);
        // Reset because a recycled view may still show a previous row's image or carry its tap
        // listener.
        holder.text.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        holder.layout.setOnClickListener(null);
        bind(holder, entity.getText(), received);
        return convertView;
    }

    private void bind(Holder holder, String body, final boolean received) {
        final JSONObject content;
        int type;
        try {
            JSONObject json = JSON.parseObject(body);
            content = json.getJSONObject("content");
            // getIntValue gives 0 when "type" is absent, so such a body shows as text.
            type = json.getIntValue("type");
        } catch (Exception e) {
            // not a body made by EALLMessageMaker: shown as it is
            holder.text.setText(body);
            return;
        }
        switch (type) {
            case 0:
            // Type 10 is shown the same way as type 0.
            case 10:
                holder.text.setText(content.getString("text"));
                break;
            case 3:
                holder.text.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(content.getString("url"), holder.image, imageOptions);
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A list of one URL, opened at index 0.
                        ArrayList<String> urls = new ArrayList<String>();
                        urls.add(content.getString("url"));
                        NavigateManager.goToShowImagesViewPagerActivity(context, 0, urls);
                    }
                });
                break;
            case 4:
                // Voice shows only a label; there is no playback here.
                holder.text.setText("[语音]");
                break;
            case 5:
                // Name and address go on two lines under the place label.
                holder.text.setText("[位置] " + content.getString("name") + "\n" + content.getString("address"));
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShowLocationPageActivity.class);
                        // Coordinates are read from the body as strings and parsed only on tap.
                        intent.putExtra("lat", Double.parseDouble(content.getString("lat")));
                        intent.putExtra("lon", Double.parseDouble(content.getString("lon")));
                        // The place title is the other side's nickname for a received place and
                        // "我" for one sent from here.
                        intent.putExtra("nickname", received ? nickname : "我");
                        // The same type number as the place body.
                        intent.putExtra("location_type", 5);
                        context.startActivity(intent);
                    }
                });
                break;
            case 11:
                holder.text.setText("[房源] " + content.getString("text"));
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the house detail screen with the id carried in the body.
                        NavigateManager.gotoRentHouseDetailActivity(context, content.getString("id"));
                    }
                });
                break;
            default:
                // Unknown types show the raw body.
                holder.text.setText(body);
        }
    }

    /**
     * Child views of one row, kept in its tag so recycling skips findViewById.
     */
    static class Holder {
        LinearLayout layout;
        TextView text;
        ImageView image;
        TextView status;
    }
}
