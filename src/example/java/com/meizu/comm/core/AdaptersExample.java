/*
 * Drives each of the four interstitial adapters through the mediation's steps against a
 * Robolectric application. The shared AppHolder context is set first. Then every adapter reports
 * whether its network's SDK class is present, receives a Config, is preloaded and is shown.
 * Listener callbacks are printed through PRINT and the Android log is streamed to standard output,
 * so load, show and close outcomes appear in the same output as the stats lines.
 */
package com.meizu.comm.core;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mediation's part, which belongs to the ad SDK: set the context, hand each adapter its config,
 * preload it, then show it, printing each callback
 * and the log (stats events under I/MeiZuAds_StatsReporter). Run: mvn -q test -Dtest=AdaptersExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {
    /**
     * One instance is handed to every adapter, so printed callbacks are told apart only by the
     * ourBlockId, which is "our-" plus the adapter's class name.
     */
    private static final AdEventListener PRINT = new AdEventListener() {
        public void onLoaded(String ourBlockId) { System.out.println("  onLoaded " + ourBlockId); }
        public void onError(String ourBlockId, int code, String message) { System.out.println("  onError " + ourBlockId + " " + code + " " + message); }
        public void onShow(String ourBlockId, String sdkName) { System.out.println("  onShow " + ourBlockId + " " + sdkName); }
        public void onClick(String ourBlockId) { System.out.println("  onClick " + ourBlockId); }
        public void onClosed(String ourBlockId) { System.out.println("  onClosed " + ourBlockId); }
    };

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // AppHolder.context is static and is assigned before any adapter method runs.
        AppHolder.context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdapter[] adapters = {new GdtVideoInterstitial(), new MintegralInterstitial(), new MintegralVideoInterstitial(), new SigmobInterstitial()};
        for (InterstitialAdapter adapter : adapters) {
            String name = adapter.getClass().getSimpleName();
            System.out.println(name + " sdk available: " + adapter.isSdkAvailable());
            // The simple class name is used as the sdkId, so each adapter's stats lines carry its
            // own name.
            adapter.setConfig(new InterstitialAdapter.Config("mediation-app-key", name));
            adapter.preload(activity, "app-key", "block-" + name, "app-id", "our-" + name, PRINT);
            // Idling the main looper runs whatever the preload posted there, so load callbacks
            // print before show is asked for.
            shadowOf(getMainLooper()).idle();
            adapter.show(activity, "block-" + name, "our-" + name);
            shadowOf(getMainLooper()).idle();
        }
    }
}
