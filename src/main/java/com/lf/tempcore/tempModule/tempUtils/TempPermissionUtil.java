/*
 * Checks runtime permissions and asks only for the missing ones. Each public request method passes
 * a fixed permission list and a request code to request. request returns true when all are
 * granted; otherwise it asks the system and returns false. The answer later reaches the activity's
 * onRequestPermissionsResult, whose arrays go to onPermissionResult to test that every permission
 * was granted.
 */
package com.lf.tempcore.tempModule.tempUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限（API 23+）。各方法在权限已全部授予时返回 true，否则发起请求并返回 false
 */
public class TempPermissionUtil {
    /**
     * 定位权限的请求码
     */
    private static final int REQUEST_AMAP = 700;
    /**
     * 极光推送权限的请求码
     */
    private static final int REQUEST_JPUSH = 701;

    /**
     * 定位（地图）权限
     */
    public static boolean requestAmapPermission(Activity activity) {
        // True only when both location permissions are already granted.
        return request(activity, REQUEST_AMAP, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 极光推送需要的权限
     */
    public static boolean requestJpushPermission(Activity activity) {
        return request(activity, REQUEST_JPUSH, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 存储读写权限组
     */
    public static boolean requestWriteAndReadPermissionGroup(Activity activity, int requestCode) {
        // The caller picks the request code, so it can tell this answer apart in
        // onRequestPermissionsResult.
        return request(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 相机权限
     */
    public static boolean requestCameraPermission(Activity activity, int requestCode) {
        return request(activity, requestCode, Manifest.permission.CAMERA);
    }

    /**
     * onRequestPermissionsResult 的结果：全部授予时返回 true
     */
    public static boolean onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null or empty result array counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean request(Activity activity, int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are collected. With fine location granted and coarse not,
            // the system is asked for coarse alone.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // False here means the answer is still pending. It comes later to the activity's
        // onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        return false;
    }
}
