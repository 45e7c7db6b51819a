/*
 * On a broadcast, tells the user the new version finished downloading and installs sim-nc.apk
 * through DownloadUtil. Neither the action nor the download ID is checked, so any broadcast it
 * receives starts the install.
 */
package com.aries.hyfs.mz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aries.hyfs.mz.utils.DownloadUtil;
import com.aries.hyfs.mz.utils.ToastUtil;

/**
 * 新版本下载完成，安装APK
 */
public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtil.makeLongToast(context, "新版本下载完毕");
        DownloadUtil.installApk(context,"sim-nc.apk");
    }
}
