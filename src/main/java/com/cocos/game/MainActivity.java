/*
 * Hosts the game and exposes static methods for the game's JavaScript to call. Each of them works
 * through the instance saved in onCreate, so none can be used before the activity is created.
 * onCreate initialises the ad SDK, preloads one reward video and asks for the device OAID. The
 * OAID callback writes the static oaid field, and setIsSupportOaid records support and the error
 * code.
 */
package com.cocos.game;

import android.os.Bundle;

import com.aries.hyfs.mz.ad.Constants;
import com.aries.hyfs.mz.ad.RewardVideoAD;
import com.aries.hyfs.mz.utils.CheckUtil;
import com.aries.hyfs.mz.utils.DownloadUtil;
import com.aries.hyfs.mz.utils.MiitHelper;
import com.aries.hyfs.mz.utils.MobileInfoUtil;
import com.cocos.lib.CocosActivity;
import com.meizu.ads.AdSDK;

/**
 * 游戏的 Activity：JS 通过反射调用下面的静态方法
 */
public class MainActivity extends CocosActivity {
    private static MainActivity app;
    private static RewardVideoAD rewardVideoAD;
    private static final MobileInfoUtil mobileInfo = new MobileInfoUtil();
    private static boolean isSupportOaid;
    static int oaidErrorCode;
    private static String oaid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved before the rest of setup so the static bridge methods have an instance; a later
        // onCreate replaces it.
        app = this;
        AdSDK.init(this, Constants.APP_KEY);
        rewardVideoAD = new RewardVideoAD(this);
        rewardVideoAD.loadAD();
        // The lambda runs only when the identifier answers, so getOaid returns "" until then or if
        // it never does.
        new MiitHelper(ids -> oaid = ids).getDeviceIds(this);
    }

    public static void setIsSupportOaid(boolean isSupport) {
        setIsSupportOaid(isSupport, 0);
    }

    public static void setIsSupportOaid(boolean isSupport, int errorCode) {
        isSupportOaid = isSupport;
        oaidErrorCode = errorCode;
    }

    public static void showRewardVideoAD() {
        // showAD is posted to the UI thread, whichever thread the caller is on.
        app.runOnUiThread(rewardVideoAD::showAD);
    }

    public static void checkVersion() {
        CheckUtil.checkVersion(app);
    }

    public static String getIMEI() {
        return mobileInfo.getIMEI(app);
    }

    public static String getAndroidID() {
        return mobileInfo.getAndroidID(app);
    }

    public static String getMac() {
        return mobileInfo.getMac(app);
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void downloadAPK(String url) {
        DownloadUtil.downloadApk(app, url);
    }
}
