/*
 * Downloads an update package on a worker thread and then opens the system installer for it.
 * onStartCommand reads the url and savePath extras. download passes the URL through
 * TempRemoteApiFactory.toServer and writes the body to update.apk in that folder. install hands
 * the file to the package installer through a FileProvider URI.
 */
package com.fenmevio.android.edumap.module.utils.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：由 UpDateChecker 启动（extras: url, savePath），
 * 在后台线程把安装包下载到 savePath 下，完成后打开安装界面并停止服务
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Each start request gets its own thread; stopSelf(startId) stops the service only if no
        // later start request has arrived.
        final String url = intent.getStringExtra("url");
        final String savePath = intent.getStringExtra("savePath");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apk = download(url, savePath);
                    install(apk);
                } catch (IOException e) {
                    Debug.error("安装包下载失败：" + e.getMessage());
                }
                stopSelf(startId);
            }
        }).start();
        // If the process is killed mid-download, the service is not restarted and the download is
        // not retried.
        return START_NOT_STICKY;
    }

    /**
     * 下载安装包到 savePath/update.apk
     */
    private File download(String url, String savePath) throws IOException {
        URL u = new URL(TempRemoteApiFactory.toServer(url));
        File dir = new File(savePath);
        dir.mkdirs();
        // The file name is fixed, so each download overwrites the previous package.
        File apk = new File(dir, "update.apk");

        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        try {
            // Any status other than 200, redirects included, fails the download.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        Debug.info("安装包已下载：" + apk.getAbsolutePath());
        return apk;
    }

    /**
     * 打开系统安装界面
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider", which must match a provider
        // declared for the app. NEW_TASK is needed to start an activity from a service, and the
        // read grant lets the installer open the file.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
