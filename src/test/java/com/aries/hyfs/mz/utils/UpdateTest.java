/*
 * Checks the update flow on Robolectric: the download request and the progress reported to the
 * game, then the toast and installer intent on completion, then deletion of the APK on package
 * broadcasts. The last two tests send broadcasts straight to the application without starting the
 * activity, so they rely on the receivers Robolectric registers from the manifest.
 */
package com.aries.hyfs.mz.utils;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cocos.game.MainActivity;
import com.cocos.game.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void downloadTellsGameItsProgress() {
        MainActivityTest.start();
        MainActivity.downloadAPK("https://example.com/new.apk");
        // Request 0 is the first one the shadow DownloadManager received, here the one downloadAPK
        // enqueued.
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(Uri.fromFile(DownloadUtil.getFilePath("sim-nc.apk")), shadowOf(request).getDestination());
        shadowOf(request).setTotalSize(200);
        shadowOf(request).setBytesSoFar(50);
        // A change on a child of my_downloads reaches the observer registered on the tree; 50 of
        // 200 bytes gives the 0.25 that the assertion expects.
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/0"), null);
        assertTrue(MainActivityTest.gameWasTold().contains("g.deviceData.downloadAPKProgress=0.25"));
    }

    @Test
    public void downloadCompleteOpensInstaller() {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(getMainLooper()).idle();
        assertEquals("新版本下载完毕", ShadowToast.getTextOfLatestToast());
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().getPath().endsWith("/sim-nc.apk"));
    }

    @Test
    public void packageChangeDeletesApk() throws Exception {
        File apk = DownloadUtil.getFilePath("sim-nc.apk");
        for (String action : new String[]{Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_REPLACED}) {
            // The file is made again on each pass because the previous broadcast deleted it, and
            // createNewFile returning true proves it was absent beforehand.
            apk.getParentFile().mkdirs();
            assertTrue(apk.createNewFile());
            // Robolectric registers manifest receivers without their data scheme, so no package: data here
            app.sendBroadcast(new Intent(action));
            shadowOf(getMainLooper()).idle();
            assertFalse(action, apk.exists());
        }
    }
}
