/*
 * Shares content from an Activity through a fixed sequence. onShare validates the detail, lets the
 * subclass turn it into share info via adapterShareInfo, stores the result in shareInfo and calls
 * the subclass's share. Preferences loaded through Esperandro are held for subclasses, and
 * shareFinish shows a success tip. baseFormatContent tidies share text around an ellipsis and a
 * URL marker string taken from resources.
 */
package com.dalmevio.rentcustomer.ui.share;

import android.app.Activity;
import android.content.Intent;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.shareprefrence.ShareThirdSharePreference;
import com.dalmevio.rentcustomer.ui.share.inter.IShareAction;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.TipTool;

import de.devland.esperandro.Esperandro;

public abstract class BaseShare implements IShareAction {
    public Activity activity;
    public IShareInfo shareInfo;
    public ShareThirdSharePreference sharePreference;

    public BaseShare(Activity context) {
        this.activity = context;
        sharePreference = Esperandro.getPreferences(ShareThirdSharePreference.class, activity);
    }


    public abstract IShareInfo adapterShareInfo(IShareDetail detail);

    public abstract void share();

    @Override
    public void onShare(IShareDetail detail) {
        if (checkShareInfo(detail)) {
            shareInfo = adapterShareInfo(detail);
            // A subclass can cancel sharing by returning null from adapterShareInfo.
            if (shareInfo != null) {
                share();
            }
        }


    }

    @Override
    public void onActivityResult(int requestcode, int responseCode, Intent data) {
    }

    public boolean checkShareInfo(IShareDetail detail) {
        boolean can = true;
        if (detail == null) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.no_content));
            can = false;
        }
        return can;
    }

    public void shareFinish() {
        TipTool.onCreateTip(activity, activity.getString(R.string.msg_suc_share), TipTool.Status.RIGHT);
    }

    /**
     * First drops a comma or period just before the last ellipsis, then finds the last occurrence
     * of the URL marker. If the marker starts at index 10, characters 7 to 9 are compared with the
     * ellipsis. If they differ, character 9 is dropped and the ellipsis is placed right before the
     * marker. A marker starting before index 3 leaves the text unchanged.
     */
    public String baseFormatContent(String shareContent) {
        String ellipsis = activity.getString(R.string.share_item_ellipsis);
        String url = activity.getString(R.string.share_item_share_url_empty);
        String content = removeTrailingPunctuation(shareContent);
        int urlIndex = content.lastIndexOf(url);
        if (urlIndex >= 3) {
            String ellipsisStr = content.substring(urlIndex - 3, urlIndex);
            if (!ellipsis.equals(ellipsisStr)) {
                String rest = content.substring(urlIndex);
                content = content.substring(0, urlIndex - 1);
                content += ellipsis;
                content += rest;
            }


        }
        return content;
    }

    private String removeTrailingPunctuation(String str) {
        String ellipsis = activity.getString(R.string.share_item_ellipsis);
        int ellipsisIndex = str.lastIndexOf(ellipsis);
        // Index 0 is excluded so that charAt(ellipsisIndex - 1) stays in range; only a full-width
        // comma or full-width period is removed.
        if (ellipsisIndex > 0) {
            char trailing = str.charAt(ellipsisIndex - 1);
            if ('，' == trailing || '。' == trailing) {
                str = str.substring(0, ellipsisIndex - 1) + str.substring(ellipsisIndex);
            }
        }
        return str;
    }
}
