/*
 * Reads the installed app's version name and pushes it, together with a fixed channel value of
 * '1', into the game's JavaScript state on the game thread.
 */
package com.aries.hyfs.mz.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CheckUtil {
  //获取版本号
  public static void checkVersion(Context ctx) {
    PackageManager pm = ctx.getPackageManager();
    String version = null;
    try {
      PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
      version = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // If the package lookup fails, nothing is sent. The copy v exists because version is assigned
    // twice, so the lambda cannot capture it.
    if (version != null) {
        String v = version;
      CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.deviceData.version='" + v +"';g.deviceData.channel='1';"));
    }
  }
}
