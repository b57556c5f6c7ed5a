/*
 * Sets up process-wide state when the app starts. It keeps the Application as a static instance,
 * initializes the login config and gives the image loader memory and disk caching. Its downloader
 * passes each network image URI through TempRemoteApiFactory.toServer before fetching. It also
 * reports the current connection type for network checks.
 */
package com.fenmevio.android.edumap.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * 应用入口：保存实例，初始化登录配置和图片加载器
 */
public class MainApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null if called before the Application has been
     * created.
     */
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TempLoginConfig.init(this);
        initImageLoader();
    }

    /**
     * 图片加载器：网络图片地址经服务器设置转换后再下载
     */
    private void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new ServerImageDownloader(this))
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * 当前网络类型
     */
    public TempNetType getNetType() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as disabled; any connected type
        // other than Wi-Fi is reported as mobile.
        if (info == null || !info.isConnected()) {
            return TempNetType.NET_DISABLED;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TempNetType.NET_WIFI;
        }
        return TempNetType.NET_MOBILE;
    }

    /**
     * 按服务器设置转换网络图片地址的下载器
     */
    private static class ServerImageDownloader extends BaseImageDownloader {
        ServerImageDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            // Only the network branch is rewritten; URIs that the base downloader serves from
            // other sources, such as files or assets, are loaded as before.
            return super.getStreamFromNetwork(TempRemoteApiFactory.toServer(imageUri), extra);
        }
    }
}
