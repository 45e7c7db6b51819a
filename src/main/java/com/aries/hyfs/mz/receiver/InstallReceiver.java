/*
 * Deletes the downloaded sim-nc.apk whenever any package is added, removed or replaced, so the
 * update file is cleared once an install or upgrade finishes.
 */
package com.aries.hyfs.mz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aries.hyfs.mz.utils.DownloadUtil;

/**
 * 安装完成
 */
public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The package named in the intent data is not checked; any package event clears the file.
        if(Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())){
            DownloadUtil.getFilePath("sim-nc.apk").delete();
        }
        if(Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())){
            //卸载完成
            DownloadUtil.getFilePath("sim-nc.apk").delete();
        }
        if(Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())){
            //升级完成
            DownloadUtil.getFilePath("sim-nc.apk").delete();
        }
    }
}
