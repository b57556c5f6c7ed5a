/*
 * Fixed storage locations under the external storage root, plus a table name and a column name.
 * The paths are built from the storage directory once, when the class first loads.
 */
package com.fenmevio.android.edumap.config;

import android.os.Environment;

/**
 * 通用常量类。和具体逻辑，动态的数据无关
 */
public class Constants {
    /**
     * The database and APK folders nest under this cache folder, so moving it means changing all
     * three strings.
     */
    public static final String SDCARD_CACHE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/com.fenmevio.android.edumap/Cache";
    public static final String SDCARD_CACHE_PATH_DATABASE = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/com.fenmevio.android.edumap/Cache/db";
    public static final String SDCARD_CACHE_PATH_APKPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/com.fenmevio.android.edumap/Cache/apk";
    public static final String APPUSED_TABLE_NAME = "appused_info";// 应用使用信息表名
    public static final String ISUSED = "isused";// 是否使用
}
