/*
 * Eager singleton that hands every load to the Universal Image Loader singleton, so ImageLoader
 * must already be initialised. The plain load uses the loader's default options. Both avatar loads
 * build options that show one placeholder while loading, for an empty URI and on failure, and that
 * cache in memory and on disc.
 */
package com.dalmevio.rentcustomer.newcode.component.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载，基于Universal Image Loader（在EallApplication中初始化）
 */
public class ImageLoaderUtil {
    private static final ImageLoaderUtil sInstance = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return sInstance;
    }

    /**
     * Uses the default display options set up in EallApplication.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * 个人设置页的小头像，加载中和失败时显示set_head_portrait
     */
    public void loadSmallAvatar(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, avatarOptions(R.drawable.set_head_portrait));
    }

    /**
     * “我的”页的大头像，加载中和失败时显示default_avatar
     */
    public void loadBigAvatar(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, avatarOptions(R.drawable.default_avatar));
    }

    /**
     * Builds a new options object on each call; only the placeholder drawable differs between the
     * small and big avatar.
     */
    private DisplayImageOptions avatarOptions(int placeholder) {
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisc(true).build();
    }
}
