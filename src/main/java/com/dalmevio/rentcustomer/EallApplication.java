/*
 * Sets up process-wide services when the app process starts and keeps one reachable instance that
 * holds the shared API client, updater and analytics agent. onCreate runs the setup in a fixed
 * order: the base class first, then the request layer, image loader, preference serializer, API
 * client, map SDK, updater, charting utilities, the counter reset, analytics and sharing.
 * getRecordClasses hands the base class the six entity types it persists. The memory and terminate
 * callbacks clear the ImageLoader caches built in initImageLoader.
 */
package com.dalmevio.rentcustomer;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.galmerel.module.share.ShareManager;
import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.event.analyse.EallMobclickAgent;
import com.dalmevio.rentcustomer.im.db.EALLChatEntity;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.db.LoginedEntity;
import com.dalmevio.rentcustomer.im.db.EventEntity;
import com.dalmevio.rentcustomer.im.db.HouseStatusEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.http.ApiRequest;
import com.dalmevio.rentcustomer.orm.SugarApp;
import com.dalmevio.rentcustomer.orm.SugarRecord;
import com.dalmevio.rentcustomer.proxy.ControlFactory;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.shareprefrence.FastJsonSerial;
import com.dalmevio.rentcustomer.update.Updater;
import com.github.mikephil.charting.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import de.devland.esperandro.Esperandro;

/**
 * Application也是单例模式<br>
 */
public class EallApplication extends SugarApp
{

    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before that point.
     */
    private static EallApplication instance;
    private EallApi api;
    private Updater updater;
    /**
     * Built with the object but only initialised at the end of onCreate, so its methods are not
     * ready until then.
     */
    private EallMobclickAgent mobclickAgent = new EallMobclickAgent();

    @Override
    protected void attachBaseContext(Context base)
    {
        // MultiDex.install needs the base context, so it has to follow the super call here and
        // come before any class from a secondary dex is loaded.
        super.attachBaseContext(base);
        /**
         * VM Support for multidex:兼容方案
         */
        MultiDex.install(this);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        ApiRequest.init();
        instance = this;

        initImageLoader(getApplicationContext());
        // The serializer is set before resetMainPageCount and any later Esperandro preference
        // reads, so stored objects are read and written with it.
        Esperandro.setSerializer(new FastJsonSerial());

        api = new EallApi("ExampleCo Chow 0.1", getApplicationContext());

        ControlFactory.init(getApplicationContext());
        SDKInitializer.initialize(this);
        updater = new Updater(this);
        initPlaceholder();
        Utils.init(getResources());
        // Sets the stored main-page entry counter back to 0 on every process start, so the count
        // covers only the current run.
        resetMainPageCount();
        mobclickAgent.init();
        initShareSdk();

    }



    private void initShareSdk(){
        ShareManager.init()
                .setAppName("RentCustomer")
                .setDefShareImageUrl("http://cdn.exampleco.example/chow/customer.png")
                .setQQAppId("YOUR_QQ_APP_ID")
                .setWeiboAppId("YOUR_WEIBO_APP_ID")
                .setWechatAppId("YOUR_WECHAT_APP_ID")
                .setSinaRedirectUrl("https://api.weibo.com/oauth2/default.html")
                .setScope("email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write")
                .setDefImageUrlId(R.drawable.ic_luncher_chow_share);
    }








    public EallMobclickAgent getMobclickAgent()
    {
        return mobclickAgent;
    }

    @Override
    protected <T extends SugarRecord<?>> Class<T>[] getRecordClasses()
    {
        return new Class[]{EventEntity.class, UserEntity.class, EALLChatEntity.class,
                HouseStatusEntity.class, EALLConversationEntity.class, LoginedEntity.class};
    }

    private void resetMainPageCount()
    {
        DefaultSharePrefrence mine = Esperandro.getPreferences(DefaultSharePrefrence.class, this);
        mine.enter_main_page_count(0);
    }

    public void update(String url, String version)
    {
        // The version is passed first and the URL second, the reverse of this method's own
        // parameter order; the returned popup task is run at once on the calling thread.
        updater.getUpdaterPopup(version, url).run();
    }

    private void initPlaceholder()
    {
    }

    /**
     * Default display options fade each image in over 1000 ms, skip the memory cache, decode at
     * reduced sample size, use RGB_565 at 2 bytes per pixel and cache on disk.
     */
    private void initImageLoader(Context context)
    {
        // UNIVERSAL IMAGE LOADER SETUP
        DisplayImageOptions defaultOptions =
                new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(1000))
                        .cacheInMemory(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                        .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).build();

        // Two loader threads, LIFO queueing so the most recently requested image loads first, and
        // a disk cache of unlimited size with MD5-hashed file names under the app's own cache
        // directory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(1024 * 1024)
                .memoryCacheSizePercentage(13).memoryCacheExtraOptions(480, 800).threadPoolSize(2)
                .discCache(new UnlimitedDiscCache(StorageUtils.getOwnCacheDirectory(context,
                        "ExampleCo/chow")))
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        ImageLoader.getInstance().init(config);
    }

    public static EallApplication getInstance()
    {
        return instance;
    }

    public EallApi getApi()
    {
        return api;
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        // Both the disk cache and the memory cache are emptied, so images must be fetched again
        // after a low-memory event.
        ImageLoader.getInstance().clearDiscCache();
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        ImageLoader.getInstance().clearDiscCache();
        ImageLoader.getInstance().destroy();
    }
}
