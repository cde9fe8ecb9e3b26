/*
 * Common base for share channels that holds the launching Activity, an icon resource id and a
 * title, and supplies an empty onActivityResult that subclasses override when they must react to a
 * result.
 */
package com.galmerel.module.share.way;

import android.app.Activity;
import android.content.Intent;

import com.galmerel.module.share.IShareWay;

public abstract class BaseShareWay implements IShareWay {
    private int resIcon;
    private String title;
    protected Activity activity;

    public BaseShareWay(Activity activity) {
        this.activity = activity;
    }

    /**
     * Icon and title are set through the setters, so a subclass that overrides a setter also
     * changes what construction does.
     */
    public BaseShareWay(Activity activity, int resIcon, String title) {
        this(activity);
        setResIcon(resIcon);
        setTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
