/*
 * Runs each interstitial adapter through the mediation's order and checks both the listener events
 * and the stats log lines. The order is: config, then preload under "our1", then show under
 * "our2". Events collect in one list owned by the test instance, so a test that calls
 * preloadThenShow several times clears it between calls. Stats are read back from the
 * MeiZuAds_StatsReporter log, reduced to code and ourBlockId, and sorted, so the order in which
 * they were reported is not checked.
 */
package com.meizu.comm.core;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdaptersTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Records each callback as its kind and ourBlockId, plus code and message for errors; onShow
     * drops sdkName.
     */
    private final AdEventListener listener = new AdEventListener() {
        public void onLoaded(String ourBlockId) { events.add("loaded " + ourBlockId); }
        public void onError(String ourBlockId, int code, String message) { events.add("error " + ourBlockId + " " + code + " " + message); }
        public void onShow(String ourBlockId, String sdkName) { events.add("show " + ourBlockId); }
        public void onClick(String ourBlockId) { events.add("click " + ourBlockId); }
        public void onClosed(String ourBlockId) { events.add("closed " + ourBlockId); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // The static context is set again for every test because Robolectric gives each test a new
        // application.
        AppHolder.context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the mediation does: hand the config, preload, then show under another ourBlockId. */
    private List<String> preloadThenShow(InterstitialAdapter adapter, String appKey, String blockId, String placementId) {
        adapter.setConfig(new InterstitialAdapter.Config("mediation-key", "sdk-1"));
        adapter.preload(activity, appKey, blockId, placementId, "our1", listener);
        // Idling between steps lets whatever preload posted to the main looper run before show is
        // called.
        shadowOf(getMainLooper()).idle();
        adapter.show(activity, blockId, "our2");
        shadowOf(getMainLooper()).idle();
        return events;
    }

    private static final List<String> SHOWN = List.of("loaded our1", "show our2", "closed our2");

    /** The stats events reported, in code order, each with the ourBlockId it carried. */
    private static List<String> stats() {
        return ShadowLog.getLogsForTag("MeiZuAds_StatsReporter").stream()
                .map(log -> log.msg.replaceAll("event=(\\d+) .*ourBlockId=(.*)", "$1 $2")).sorted().collect(Collectors.toList());
    }

    /**
     * The preload (03) and loaded (04) events carry an empty ourBlockId, and shown, closed and
     * show-asked carry the show call's "our2"; clicked (06) is absent because nothing clicks.
     */
    private static final List<String> SHOWN_STATS = List.of("03 ", "04 ", "05 our2", "07 our2", "14 our2");

    @Test
    public void gdtVideoInterstitial() {
        // The GDT adapter is given an empty placementId and still loads, so its preload does not
        // reject that parameter.
        assertEquals(SHOWN, preloadThenShow(new GdtVideoInterstitial(), "gdt-app", "gdt-pos", ""));
        assertEquals(SHOWN_STATS, stats());
    }

    @Test
    public void mintegralInterstitial() {
        assertEquals(SHOWN, preloadThenShow(new MintegralInterstitial(), "mtg-key", "mtg-unit", "mtg-app"));
        assertEquals(SHOWN_STATS, stats());
    }

    @Test
    public void mintegralVideoInterstitial() {
        assertEquals(SHOWN, preloadThenShow(new MintegralVideoInterstitial(), "mtg-key", "mtg-unit", "mtg-app"));
        assertEquals(SHOWN_STATS, stats());
    }

    @Test
    public void sigmobInterstitial() {
        assertEquals(SHOWN, preloadThenShow(new SigmobInterstitial(), "sig-key", "sig-placement", "sig-app"));
        assertEquals(SHOWN_STATS, stats());
    }

    @Test
    public void emptyParameterRejectsPreloadAndShowFindsNoAd() {
        // Each adapter rejects one empty parameter at preload with 100101 under "our1", and the
        // following show fails under "our2" with that network's own code and message, because
        // nothing was loaded.
        assertEquals(List.of("error our1 100101 Empty parameter: appKey", "error our2 1002 GDT interstitial object is null."),
                preloadThenShow(new GdtVideoInterstitial(), "", "gdt-pos", ""));
        events.clear();
        assertEquals(List.of("error our1 100101 Empty parameter: placementId", "error our2 1002 Not ready but call show()"),
                preloadThenShow(new MintegralInterstitial(), "mtg-key", "mtg-unit", ""));
        events.clear();
        assertEquals(List.of("error our1 100101 Empty parameter: blockId", "error our2 1002 no ready but call show()"),
                preloadThenShow(new MintegralVideoInterstitial(), "mtg-key", "", "mtg-app"));
        events.clear();
        assertEquals(List.of("error our1 100101 Empty parameter: blockId", "error our2 6001 The AD nor in place"),
                preloadThenShow(new SigmobInterstitial(), "sig-key", "", "sig-app"));
    }

    @Test
    public void mintegralVideoInitFailure() {
        preloadThenShow(new MintegralVideoInterstitial(), "mtg-key", "mtg-unit", "");
        // The empty placementId makes the Mintegral init fail, and that failure is reported with
        // 100104 before any other event.
        assertEquals("error our1 100104 Mintegral init failed: empty app id or app key", events.get(0));
    }
}
