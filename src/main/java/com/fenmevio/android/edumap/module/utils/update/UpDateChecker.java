/*
 * Checks a remote server for a newer app build and offers to download it. checkForUpdate sends an
 * asynchronous version query and handles the reply in a callback. It compares the server's version
 * code with the installed one from getAppVersionCode. If the server's is higher, a dialog's
 * confirm button starts DownloadService with a decoded URL and a cache save path. Otherwise an
 * "already latest" dialog appears, but only when the caller asked for it.
 */
package com.fenmevio.android.edumap.module.utils.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.config.Constants;
import com.fenmevio.android.edumap.responses.RespUpdate;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 检查软件版本更新
 */
public class UpDateChecker {

    private Context mContext;
    /**
     * Serves as the dialog context, as the Context for the service Intent and as the caller of
     * startService; isFinishing() on it guards every dialog.
     */
    private TempActivity mActivity;

    public UpDateChecker(TempActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 检查软件是否有更新版本
     *
     * @param isShowing 已是最新版本时是否提示
     */
    public void checkForUpdate(final boolean isShowing) {
        // The query is asynchronous, so checkForUpdate returns at once and every outcome is
        // handled in the callbacks below.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).queryVerConfiguration("1"), new TempRemoteApiFactory.OnCallBack<RespUpdate>() {
            @Override
            public void onCompleted() {

            }

            // Failures are swallowed, so the user sees nothing on error, even when isShowing is
            // true.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSucceed(final RespUpdate data) {

                Debug.error("--------版本更新--------" + data.toString());

                // 版本检测；页面已关闭时不再弹窗
                if(data.getFlag()==1 && !mActivity.isFinishing()){
                    // The server sends the version code as a string. For example, installed 5 and
                    // server "6" gives 5 < 6, which shows the update dialog. Server "5" is not
                    // greater, so control falls to the else branch.
                    if (getAppVersionCode(mActivity)< Integer.valueOf(data.getResult().getVersionCode())) {
                        createDialog(mActivity,data);
                    }else {
                        // A silent background check passes false so that nothing appears when no
                        // update exists.
                        if(isShowing){
                            createRecentDialog(mActivity);
                        }

                    }
                }
            }
        });
    }

    private void createRecentDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("版本信息").setMessage("亲，当前版本是最新了！")
                .setPositiveButton("好的", null).show();
    }

    private void createDialog(Context context, final RespUpdate result) {
        new AlertDialog.Builder(context).setTitle("版本更新信息").setMessage("亲，有最新的版本，更精彩的内容，快去更新吧！")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts from the raw path, so if decoding throws, the undecoded path is
                        // still sent to the service.
                        String url= result.getResult().getPath();
                        try {
                            url= URLDecoder.decode(result.getResult().getPath(),"utf-8");
                        } catch (UnsupportedEncodingException e) {
                            Debug.error("URLDecoder 异常");
                            e.printStackTrace();
                        }
                        String savePath=Constants.SDCARD_CACHE_PATH_APKPATH;
                        // The download runs in DownloadService rather than in this dialog; it
                        // receives the URL and target directory as the "url" and "savePath"
                        // extras.
                        Intent intent = new Intent(mActivity,DownloadService.class);
                        intent.putExtra("url",url);
                        intent.putExtra("savePath", savePath);
                        Debug.error("url="+url+"savePath="+savePath);
                        mActivity.startService(intent);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();

    }


    /**
     * 获取软件版本号
     */
    public static int getAppVersionCode(Context ctx) {
        // If the package lookup throws, the result stays 0, so any positive server version code
        // counts as newer.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager pm = ctx.getPackageManager();
            // Flag 0 asks PackageManager for the basic PackageInfo only, which already includes
            // versionCode.
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
            Debug.error("versionCode=" + versionCode);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    public static String getAppVersionName(Context context) {
        // Falls back to the string "0" when the lookup throws.
        String versionName="0";
        try {
            // 获取软件版本名，对应AndroidManifest.xml下android:versionName
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            Debug.error("versionCode=" + versionName);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

}
