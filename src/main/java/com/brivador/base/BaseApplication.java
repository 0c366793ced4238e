/*
 * Application subclass that, when the process starts, stores itself in a static field and builds
 * one shared HTTP client and one configured image loader. Activities and fragments then reach both
 * through getInstance() or getApplication(). The static instance and both getters return null
 * until onCreate has run.
 */
package com.brivador.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.brivador.base.http.BaseAsyncHttpClient;

public class BaseApplication extends Application {
    private BaseAsyncHttpClient mBaseAsyncHttpClient;
    private ImageLoader mImageLoader;

    public Intent serviceIntent;

    private static BaseApplication mInstance;

    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mBaseAsyncHttpClient = new BaseAsyncHttpClient();
        // The loader singleton must be given a configuration before it is fetched below and used
        // to display images.
        initImageLoader(getApplicationContext());
        mImageLoader = ImageLoader.getInstance();
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    public BaseAsyncHttpClient getHttpClient(){
        return mBaseAsyncHttpClient;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public static void initImageLoader(Context context) {
        // Weak memory cache, one cached size per image, three worker threads below normal
        // priority, MD5-named disc files, a disc cache of 50 * 1024 * 1024 = 52,428,800 bytes, and
        // newest-first (LIFO) task order.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCache(new WeakMemoryCache()).denyCacheImageMultipleSizesInMemory()
                .threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .writeDebugLogs()
                .discCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }

}
