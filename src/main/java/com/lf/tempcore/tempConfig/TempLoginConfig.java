/*
 * Static store for login and app-state values in one private SharedPreferences file. init must run
 * before any other method, because every accessor uses the sp field, which is null until then.
 * Writes go through apply, so they reach disk asynchronously but are visible to reads at once.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.lf.tempcore.tempResponse.ResponseLoginInfo;

/**
 * 登录信息保存（SharedPreferences），在 Application.onCreate 中调用 init(Context)
 */
public class TempLoginConfig {
    private static final String SP_NAME = "temp_login_config";

    private static final String KEY_SUEID = "sueid";//用户id
    private static final String KEY_ONLINE_KEY = "onLineKey";//在线标识
    private static final String KEY_PASSWORD = "passWord";//密码
    private static final String KEY_STORE_ID = "museStoreId";//门店id
    private static final String KEY_USER_NAME = "userName";//登录账号
    private static final String KEY_USER_PHONE = "userPhone";//手机号
    private static final String KEY_LOGIN_STATE = "loginState";//登录状态
    private static final String KEY_FIRST_IN = "firstIn";//启动次数
    private static final String KEY_FIRST_UPDATE = "firstUpdate";//首次检查更新
    private static final String KEY_JPUSH_ALIAS = "jpushAlias";//极光别名
    private static final String KEY_JPUSH_ALIAS_SET = "jpushAliasSet";//极光别名是否已设置

    /**
     * Holds the application context, so this static field keeps no activity alive.
     */
    private static Context sContext;
    private static SharedPreferences sp;

    public static void init(Context context) {
        // getApplicationContext avoids holding the caller's activity for the life of the process.
        sContext = context.getApplicationContext();
        sp = sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * init 时传入的 Application context（拍照等需要缓存目录）
     */
    public static Context getAppContext() {
        return sContext;
    }

    /**
     * 保存登录返回的信息
     */
    public static void sf_saveLoginInfo(ResponseLoginInfo info) {
        // All five values come from one result; info and its result must be non-null here.
        ResponseLoginInfo.ResultEntity result = info.getResult();
        // One editor and one apply, so the five keys are saved together.
        sp.edit()
                .putLong(KEY_SUEID, result.getMuseId())
                .putString(KEY_ONLINE_KEY, result.getMuseOnlineTag())
                .putLong(KEY_STORE_ID, result.getMuseStoreId())
                .putString(KEY_USER_NAME, result.getMuseUserName())
                .putString(KEY_USER_PHONE, result.getMusePhone())
                .apply();
    }

    public static long sf_getSueid() {
        // Returns 0 when no id has been saved.
        return sp.getLong(KEY_SUEID, 0);
    }

    public static String sf_getOnLineKey() {
        // Returns an empty string when no key has been saved.
        return sp.getString(KEY_ONLINE_KEY, "");
    }

    public static void sf_savePassword(String password) {
        sp.edit().putString(KEY_PASSWORD, password).apply();
    }

    public static String sf_getPassWord() {
        return sp.getString(KEY_PASSWORD, "");
    }

    public static long sf_getMuseStoreId() {
        return sp.getLong(KEY_STORE_ID, 0);
    }

    public static String sf_getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public static String sf_getUserPhone() {
        return sp.getString(KEY_USER_PHONE, "");
    }

    public static void sf_saveLoginState(boolean login) {
        // Kept apart from sf_saveLoginInfo, so saving the login info does not set this state on
        // its own.
        sp.edit().putBoolean(KEY_LOGIN_STATE, login).apply();
    }

    public static boolean sf_getLoginState() {
        return sp.getBoolean(KEY_LOGIN_STATE, false);
    }

    /**
     * 启动次数，0 表示首次启动
     */
    public static int sf_getFristIn() {
        // Reads 0 on a fresh install; callers raise the count themselves through sf_saveFristIn.
        return sp.getInt(KEY_FIRST_IN, 0);
    }

    public static void sf_saveFristIn(int count) {
        sp.edit().putInt(KEY_FIRST_IN, count).apply();
    }

    public static void sf_saveFirstUpdate(boolean firstUpdate) {
        sp.edit().putBoolean(KEY_FIRST_UPDATE, firstUpdate).apply();
    }

    /**
     * 极光别名是否已设置成功
     */
    public static boolean getJpshAlias() {
        // Reads only the flag; the alias string is written by setJpshAlias but not returned here.
        return sp.getBoolean(KEY_JPUSH_ALIAS_SET, false);
    }

    public static void setJpshAlias(String alias, boolean isSet) {
        // Alias and flag share one apply, so they are saved together.
        sp.edit().putString(KEY_JPUSH_ALIAS, alias).putBoolean(KEY_JPUSH_ALIAS_SET, isSet).apply();
    }
}
