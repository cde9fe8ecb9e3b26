/*
 * Base for share templates that keeps an Android Context and a data source of type T, which
 * setDataSource can replace later, and turns the wrap methods into one ordered list of share
 * entries.
 */
package com.galmerel.module.share.templet;

import android.content.Context;

import com.galmerel.module.share.info.IShareInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsWarpTemplateShare<T> implements IWarpTemplateShare {
    protected T dataSource;
    protected Context context;

    public AbsWarpTemplateShare() {

    }

    public AbsWarpTemplateShare(Context context) {
        this.context = context;
    }

    public AbsWarpTemplateShare(Context context, T dataSource) {
        this(context);
        this.dataSource = dataSource;
    }

    /**
     * 排序 微信，微信朋友圈，新浪，qq，qq空间 和短信。
     * 每种都可能为空 ，这里是根据模板默认填充的
     */
    public List<IShareInfo> getListInfo() {
        List<IShareInfo> list = new ArrayList<IShareInfo>();
        // warpWeichatInfo and warpQQInfo are each called once per slot, so a subclass that builds
        // a new object on each call yields two separate entries; the list always has six elements.
        list.add(warpWeichatInfo());
        list.add(warpWeichatInfo());

        list.add(warpSinaInfo());

        list.add(warpQQInfo());
        list.add(warpQQInfo());

        list.add(warpMessageInfo());
        return list;
    }

    public void setDataSource(T dataSource) {
        this.dataSource = dataSource;
    }

}
