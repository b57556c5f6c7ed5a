/*
 * Thin wrapper over android.util.Log; String.valueOf turns a null message into the text "null", so
 * Log always gets a non-null string.
 */
package com.lf.tempcore.tempModule.tempDebuger;

import android.util.Log;

/**
 * 日志输出
 */
public class Debug {
    private static final String TAG = "Debug";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
