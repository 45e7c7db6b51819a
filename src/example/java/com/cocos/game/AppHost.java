package com.cocos.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Host of the app here: starts the launcher activity that the manifest names, as Android does, then
 * makes the calls that the game's JavaScript makes. The log is printed; what the game was told stands
 * under I/CocosJavascriptJavaBridge. Run: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        MainActivity.checkVersion();
        MainActivity.showRewardVideoAD();
        System.out.println("IMEI='" + MainActivity.getIMEI() + "' AndroidID='" + MainActivity.getAndroidID()
                + "' MAC='" + MainActivity.getMac() + "' OAID='" + MainActivity.getOaid() + "' supported=" + MainActivity.isSupportOaid());
        MainActivity.downloadAPK("https://example.com/sim-nc.apk");
        shadowOf(getMainLooper()).idle();
    }
}
