/*
 * Describes one installed app offered as a place to rate: its label, package name and icon for
 * display, plus the Intent that opens it. Unlike most entities here it implements neither
 * ParserEntity nor Serializable, and it holds a Drawable.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * 可用于评分的应用市场
 */
public class AppInfoEntity {
    private String appLabel;
    private String pkgName;
    private Drawable appIcon;
    /**
     * Intent started when this entry is picked. It is null until set.
     */
    private Intent intent;

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
