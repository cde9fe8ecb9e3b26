package com.dalmevio.rentcustomer.ui.share;

import android.app.Activity;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.way.QQShareImpl;
import com.dalmevio.rentcustomer.ui.share.way.WeiboShareImpl;
import com.dalmevio.rentcustomer.ui.share.way.WeixinShareImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels of the in-app share sheet, in the order of the share panel: WeChat, WeChat timeline,
 * Sina Weibo, QQ and Qzone.
 */
public class ShareManager {
    private Activity activity;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new list with new share objects on every call.
     */
    public List<ShareControlEntity> fillData() {
        List<ShareControlEntity> list = new ArrayList<ShareControlEntity>();
        list.add(new ShareControlEntity(R.string.title_share_weixin, R.drawable.share_weixin, new WeixinShareImpl(activity, 1)));
        list.add(new ShareControlEntity(R.string.title_share_momment, R.drawable.share_momment, new WeixinShareImpl(activity, 2)));
        list.add(new ShareControlEntity(R.string.title_share_sina, R.drawable.share_sina, new WeiboShareImpl(activity)));
        list.add(new ShareControlEntity(R.string.title_share_qq, R.drawable.share_qq, new QQShareImpl(activity, 4)));
        list.add(new ShareControlEntity(R.string.title_share_qzeon, R.drawable.share_qzeon, new QQShareImpl(activity, 5)));
        return list;
    }
}
