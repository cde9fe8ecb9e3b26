package com.galmerel.module.share.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.galmerel.module.share.R;
import com.galmerel.module.share.info.IShareInfo;
import com.galmerel.module.share.templet.AbsWarpTemplateShare;
import com.galmerel.module.share.way.BaseShareWay;
import com.galmerel.module.share.way.MessageShareImpl;
import com.galmerel.module.share.way.QQShareImpl;
import com.galmerel.module.share.way.SinaShareImpl;
import com.galmerel.module.share.way.WeichatShareImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Share panel laid over the activity's window (not a dialog, so hosts handle Back themselves
 * through isShowing and close). Call initShare once, then setShareInfo before show.
 */
public class ShareView {
    /**
     * Slots of AbsWarpTemplateShare.getListInfo: WeChat, WeChat timeline, Sina, QQ, QQ zone, SMS.
     */
    private static final int SLOT_COUNT = 6;

    private Activity activity;
    private View rootView;
    private GridView gridView;
    private BaseShareWay[] ways = new BaseShareWay[SLOT_COUNT];
    private List<IShareInfo> infos;
    private List<Integer> shownSlots = new ArrayList<Integer>();
    private WayAdapter adapter = new WayAdapter();

    public ShareView(Activity activity, String title) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_share_view, null);
        ((TextView) rootView.findViewById(R.id.tv_share_title)).setText(title);
        gridView = (GridView) rootView.findViewById(R.id.gv_share);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int slot = shownSlots.get(position);
                // The panel closes first, so a channel that opens another screen leaves it closed.
                close();
                ways[slot].onShare(infos.get(slot));
            }
        });
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        rootView.findViewById(R.id.tv_close).setOnClickListener(closeListener);
        // A tap on the dimmed area closes the panel; taps inside the panel stay there.
        rootView.setOnClickListener(closeListener);
        rootView.findViewById(R.id.contentPanel).setClickable(true);
        rootView.setVisibility(View.GONE);
    }

    /**
     * Creates the six channels, one per slot.
     */
    public void initShare(Activity activity) {
        ways[0] = new WeichatShareImpl(activity, R.drawable.share_weixin, activity.getString(R.string.title_share_weixin), 1);
        ways[1] = new WeichatShareImpl(activity, R.drawable.share_momment, activity.getString(R.string.title_share_momment), 2);
        ways[2] = new SinaShareImpl(activity, R.drawable.share_sina, activity.getString(R.string.title_share_sina));
        ways[3] = new QQShareImpl(activity, R.drawable.share_qq, activity.getString(R.string.title_share_qq), 4);
        ways[4] = new QQShareImpl(activity, R.drawable.share_qzeon, activity.getString(R.string.title_share_qzeon), 5);
        ways[5] = new MessageShareImpl(activity, R.drawable.share_message, activity.getString(R.string.title_share_message));
        refreshSlots();
    }

    /**
     * Takes each channel's text from the template. A channel whose text is null is not shown.
     */
    public void setShareInfo(Activity activity, AbsWarpTemplateShare<?> template) {
        infos = template.getListInfo();
        refreshSlots();
    }

    public void show() {
        if (rootView.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(rootView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rootView.setVisibility(View.VISIBLE);
        rootView.bringToFront();
    }

    public boolean isShowing() {
        return rootView.getParent() != null && rootView.getVisibility() == View.VISIBLE;
    }

    public void close() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Hands an activity result to every channel, so the one that started the request can finish.
     */
    public void executeOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (BaseShareWay way : ways) {
            if (way != null) {
                way.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void refreshSlots() {
        shownSlots.clear();
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            if (ways[slot] != null && infos != null && slot < infos.size() && infos.get(slot) != null) {
                shownSlots.add(slot);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class WayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shownSlots.size();
        }

        @Override
        public BaseShareWay getItem(int position) {
            return ways[shownSlots.get(position)];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // share_item is a TextView with the channel icon above its title.
            TextView itemView = convertView != null ? (TextView) convertView
                    : (TextView) LayoutInflater.from(activity).inflate(R.layout.share_item, parent, false);
            BaseShareWay way = getItem(position);
            itemView.setText(way.getTitle());
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, way.getResIcon(), 0, 0);
            return itemView;
        }
    }
}
