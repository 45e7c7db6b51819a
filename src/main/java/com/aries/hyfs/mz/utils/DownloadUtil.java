/*
 * Downloads an update APK through the system DownloadManager into the public Downloads directory
 * and opens the package installer on a saved file. downloadApk enqueues the request and registers
 * a DownloadObserver, given the enqueued id, on the downloads content URI so that progress is
 * reported while the download runs. installApk is called later with a file name and builds the
 * view intent for it.
 */
package com.aries.hyfs.mz.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.aries.hyfs.mz.receiver.DownloadObserver;

import java.io.File;

/**
 * 新版本 APK 的下载与安装
 */
public class DownloadUtil {
    private static final String APK_NAME = "sim-nc.apk";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    //下载文件在公共 Download 目录下的位置
    public static File getFilePath(String name) {
        // The download destination and the installer both resolve the file here, so they agree
        // only while the same name is passed to both.
        return new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS), name);
    }

    //开始下载，DownloadObserver 把进度告诉游戏
    public static void downloadApk(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationUri(Uri.fromFile(getFilePath(APK_NAME)))
                .setMimeType(APK_MIME);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloadManager.enqueue(request);
        // With notifyForDescendants true the observer hears changes to any row under my_downloads
        // and is given the id to pick out its own download; its Handler is on the main looper, so
        // change callbacks run there.
        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true,
                new DownloadObserver(new Handler(Looper.getMainLooper()), context, id));
    }

    //打开系统安装器
    public static void installApk(Context context, String name) {
        File file = getFilePath(name);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, APK_MIME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
