/*
 * Starts MainActivity the way the launcher would and drives its static bridge methods. Results are
 * read from two places: scripts logged under CocosJavascriptJavaBridge, and reward video messages
 * logged under the empty tag. Some tests change static switches for the ad key, OAID device
 * support and whether the reward video plays to its end. restore puts all three back after every
 * test.
 */
package com.cocos.game;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.aries.hyfs.mz.ad.Constants;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.meizu.ads.rewardvideo.RewardVideoAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app as Android starts it: the launcher activity that the manifest names. */
    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not MainActivity, since every bridge call
        // depends on its onCreate having run.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** What the game's JavaScript was told through the bridge. */
    public static List<String> gameWasTold() {
        // The main looper is idled first so that work posted through runOnUiThread, such as
        // showing the reward video, has run before the log is read.
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static long rewardLogs(String text) {
        // Counts the messages under the empty tag that begin with the given text, for example each
        // "加载成功" from a load.
        return ShadowLog.getLogsForTag("").stream().filter(log -> log.msg.startsWith(text)).count();
    }

    @After
    public void restore() {
        // These statics outlive a single test in the same JVM, so each is reset to its default.
        Constants.APP_KEY = "YOUR_APP_KEY";
        MdidSdkHelper.deviceSupported = true;
        RewardVideoAd.playsToEnd = true;
    }

    @Test
    public void startPreloadsRewardVideoAndGetsOaid() {
        start();
        assertEquals(1, rewardLogs("加载成功"));
        assertTrue(MainActivity.isSupportOaid());
        assertFalse(MainActivity.getOaid().isEmpty());
    }

    @Test
    public void rewardVideoTellsGameAndLoadsNext() {
        start();
        MainActivity.showRewardVideoAD();
        MainActivity.showRewardVideoAD();
        // Two completions need a fresh load after the first close, because a shown ad stops being
        // ready.
        assertEquals(2, gameWasTold().stream().filter("g.adData.rewardVideoADComplete=true;"::equals).count());
    }

    @Test
    public void rewardVideoClosedEarlyGivesNoReward() {
        RewardVideoAd.playsToEnd = false;
        start();
        MainActivity.showRewardVideoAD();
        assertTrue(gameWasTold().isEmpty());
        // Closing early gives no reward but still reloads: one load at start plus one after the
        // close makes 2.
        assertEquals(2, rewardLogs("加载成功"));
    }

    @Test
    public void rewardVideoNotReadyLoadsInstead() {
        Constants.APP_KEY = "";
        start();
        MainActivity.showRewardVideoAD();
        assertTrue(gameWasTold().isEmpty());
        // With an empty app key the start-up load fails, and the show attempt loads again instead
        // of showing, giving two "无广告" messages.
        assertEquals(2, rewardLogs("无广告"));
    }

    @Test
    public void versionTellsGameVersionAndChannel() {
        start();
        MainActivity.checkVersion();
        assertEquals(List.of("g.deviceData.version='1.0.3';g.deviceData.channel='1';"), gameWasTold());
    }

    @Test
    public void deviceWithoutOaid() {
        MdidSdkHelper.deviceSupported = false;
        start();
        assertFalse(MainActivity.isSupportOaid());
        assertEquals(1008612, MainActivity.oaidErrorCode);
    }

    @Test
    public void imeiOnlyWithPhoneStatePermission() {
        start();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("861234567890123");
        // Without READ_PHONE_STATE getIMEI returns an empty string even though the device has an
        // IMEI set.
        assertEquals("", MainActivity.getIMEI());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("861234567890123", MainActivity.getIMEI());
    }
}
