/*
 * Reads installed-package data through PackageManager. One method lists each activity able to open
 * a market details link for a fixed package id; the other returns the running app's package name,
 * with a fixed fallback.
 */
package com.dalmevio.rentcustomer.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dalmevio.rentcustomer.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取app信息的工具类
 */
public class AppInfoUtil {

    /**
     * 获取可以跳往市场的应用信息
     * @param ctx
     * @return
     */
    public static List<AppInfoEntity> queryAppInfo(Context ctx) {
        List<AppInfoEntity> mAppList = new ArrayList<AppInfoEntity>();
        PackageManager pm = ctx.getPackageManager(); // 获得PackageManager对象
        // 通过查询，获得所有ResolveInfo对象.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalmevio.chow"));
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT; with no matching
        // app the list is empty and an empty result is returned. The list is then sorted in place
        // by display label.
        List<ResolveInfo> resolveInfos = pm
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        // 调用系统排序 ， 根据name排序
        Collections.sort(resolveInfos,
                new ResolveInfo.DisplayNameComparator(pm));

        for (ResolveInfo reInfo : resolveInfos) {
            String activityName = reInfo.activityInfo.name; // 获得该应用程序的启动Activity的name
            String pkgName = reInfo.activityInfo.packageName; // 获得应用程序的包名
            String appLabel = String.valueOf(reInfo.loadLabel(pm)); // 获得应用程序的Label
            Drawable icon = reInfo.loadIcon(pm); // 获得应用程序图标


            // 为应用程序的启动Activity 准备Intent
            Intent launchIntent = new Intent();
            // The launch intent carries only the component of the resolved activity; the market
            // action and Uri used for the query are not copied onto it.
            launchIntent.setComponent(new ComponentName(pkgName, activityName));



            AppInfoEntity entity = new AppInfoEntity();
            entity.setAppLabel(appLabel);
            entity.setPkgName(pkgName);
            entity.setAppIcon(icon);
            entity.setIntent(launchIntent);

            mAppList.add(entity);

        }
        return mAppList;
    }


    /**
     * 获取当前应用程序的包名,如获取不到，则返回默认包名
     * @param context 上下文对象
     * @return 返回包名
     */
    public static String getCurrentPackageName(Context context) {
        // 获取packagemanager的实例
        String packName = "com.dalmevio.chow";
        try {
            PackageManager packageManager = context
                    .getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager
                    .getPackageInfo(context.getPackageName(),
                            0);
            // The fixed default is returned only when getPackageInfo throws NameNotFoundException.
            packName = packInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packName;
    }
}
