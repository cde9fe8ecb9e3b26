/*
 * Builds the share payload that promotes the app itself. Each of the four channel hooks inherited
 * from AbsWarpTemplateShare returns a SimpleShareText made from the same two string resources and
 * one fixed download link, with an empty fourth argument. The hooks read the context field, which
 * the superclass holds because the constructor passes it to super.
 */
package com.dalmevio.rentcustomer.ui.share.content;

import android.content.Context;

import com.galmerel.module.share.info.IShareInfo;
import com.galmerel.module.share.info.SimpleShareText;
import com.galmerel.module.share.templet.AbsWarpTemplateShare;
import com.dalmevio.rentcustomer.R;

public class AppShareContent extends AbsWarpTemplateShare {

    public AppShareContent(Context context) {
        super(context);
    }

    @Override
    public IShareInfo warpWeichatInfo() {
        // The QQ-named title and content resources serve WeChat as well; all four channels return
        // identical text, so editing either resource changes every channel.
        String title = context.getString(R.string.share_app_qq_title);
        String content = context.getString(R.string.share_app_qq_content);
        return new SimpleShareText(title, content, "http://bj.m.rentapp.example/download/share", "");
    }

    @Override
    public IShareInfo warpSinaInfo() {
        // Sina gets the same QQ-named resources and link as the other channels.
        String title = context.getString(R.string.share_app_qq_title);
        String content = context.getString(R.string.share_app_qq_content);
        return new SimpleShareText(title, content, "http://bj.m.rentapp.example/download/share", "");
    }

    @Override
    public IShareInfo warpQQInfo() {
        String title = context.getString(R.string.share_app_qq_title);
        String content = context.getString(R.string.share_app_qq_content);
        return new SimpleShareText(title, content, "http://bj.m.rentapp.example/download/share", "");
    }

    @Override
    public IShareInfo warpMessageInfo() {
        // SMS gets the same QQ-named resources and link as the other channels.
        String title = context.getString(R.string.share_app_qq_title);
        String content = context.getString(R.string.share_app_qq_content);
        return new SimpleShareText(title, content, "http://bj.m.rentapp.example/download/share", "");
    }

}
