package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalmevio.rentcustomer.im.ui.entity.ClientInfoEntity;

/**
 * 聊天消息附带的客户端信息
 */
public class ClientInfoUtil {

    /**
     * system is "android " plus the OS release, m_type the brand and model, app the package name
     * and app_v its version name ("" when the package cannot be read).
     */
    public static ClientInfoEntity getClientInfo(Context context) {
        ClientInfoEntity entity = new ClientInfoEntity();
        entity.setSystem("android " + Build.VERSION.RELEASE);
        entity.setM_type(Build.BRAND + " " + Build.MODEL);
        entity.setApp(context.getPackageName());
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        entity.setApp_v(version);
        return entity;
    }
}
