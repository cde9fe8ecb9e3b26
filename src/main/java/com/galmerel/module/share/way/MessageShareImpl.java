/*
 * Shares through the SMS app by putting the content, followed directly by the URL, into the
 * sms_body extra of an activity started for result.
 */
package com.galmerel.module.share.way;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galmerel.module.share.info.IShareInfo;

public class MessageShareImpl extends BaseShareWay {

    public MessageShareImpl(Activity activity, int resIcon, String title) {
        super(activity, resIcon, title);
    }

    @Override
    public void onShare(IShareInfo shareInfo) {
        // If starting the ACTION_VIEW intent throws, for example when no app handles that type,
        // the catch retries with ACTION_SENDTO on the smsto: scheme; both paths use request code
        // 1.
        try {
            Intent send_intent = new Intent(Intent.ACTION_VIEW);
            send_intent.putExtra("address", "");
            // Plain concatenation with no separator: content "abc" and URL "def" give "abcdef",
            // and a null part becomes the text "null".
            send_intent.putExtra("sms_body", shareInfo.getShareContent()
                    + shareInfo.getShareUrl());
            send_intent.setType("vnd.android-dir/mms-sms");
            this.activity.startActivityForResult(send_intent, 1);
        }catch (Exception e){
            // fall back to the smsto: scheme
            Uri smsToUri = Uri.parse("smsto:");
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            sendIntent.putExtra("sms_body", shareInfo.getShareContent()
                    + shareInfo.getShareUrl());
            this.activity.startActivityForResult(sendIntent, 1);
        }
    }
}
