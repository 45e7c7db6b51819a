/*
 * Adapts the Sigmob full-screen video SDK as an interstitial. preload validates its arguments,
 * stores blockId, reports "03" and sets status 1. Then, on the UI thread, it initialises
 * SigmobManager, builds a WindFullScreenAdRequest for the block, attaches a new
 * SigmobVideoListener to the WindFullScreenVideoAd from sharedInstance() and starts a load. The
 * listener sets status to 3 on load, to 5 on a load, preload or play error and to 4 on close,
 * reporting stats and forwarding events to the callback. show, on the UI thread, displays the ad
 * only when the SDK reports it ready for the given unit id, and reuses the stored request.
 */
package com.meizu.comm.core;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;

public class SigmobInterstitial extends InterstitialAdapter {
    private static final String TAG = "MeiZuAds_SigmobInterstitial";

    /**
     * Set only after preload's checks pass; the request built in preload reads it through
     * SigmobInterstitial.this.
     */
    private String blockId = "";
    private String ourBlockId = "";
    private AdEventListener callback;

    /**
     * adInstance, adRequest and adListener are assigned together inside preload's UI-thread task
     * and stay null until it runs. show needs adInstance and hands adRequest back to the SDK.
     */
    private WindFullScreenVideoAd adInstance;
    private WindFullScreenAdRequest adRequest;
    private WindFullScreenVideoAdListener adListener;

    public final String sdkName = "Sigmob";
    /**
     * Sent as the SDK version in every stats event.
     */
    public final String sdkVersion = "2.20.0";

    private void reportEvent(String eventCode) {
        StatsReporter.ReportBuilder builder = new StatsReporter.ReportBuilder().setEventCode(eventCode).setAppKey(getConfig().getAppKey()).setSdkId(getConfig().getSdkId()).setSdkVersion(sdkVersion);
        // 03 and 04 are sent with an empty block id, and every other code with the current
        // ourBlockId.
        builder.setOurBlockId(("03".equals(eventCode) || "04".equals(eventCode)) ? "" : ourBlockId);
        StatsReporter.getInstance().report(builder);
    }

    /**
     * 展示插屏广告
     */
    @Override
    public void show(final Activity activity, final String unitId, final String newOurBlockId) {
        Logger.info(TAG, "Sigmob show: " + newOurBlockId);

        // No parameter check runs here. ourBlockId is overwritten before the readiness test, so
        // any error below reports against the new id.
        ourBlockId = newOurBlockId;

        try {
            // runOnUiThread runs the task at once when already on the UI thread, and only then can
            // an exception from inside run reach the catch below; when posted from another thread,
            // the catch covers only the posting.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 广告就绪时才调用show
                    if (adInstance != null && adInstance.isReady(unitId)) {
                        // Reached only when the SDK reports readiness for the unitId passed to
                        // show, not for the stored blockId; the request built in preload is
                        // reused.
                        adInstance.show(activity, adRequest);
                        reportEvent("14");
                    } else {
                        Logger.error(TAG, "Unknown error : WindFullScreenVideoAd is null or status code != STATUS_CODE_READY");
                        status = 5;
                        if (callback != null) {
                            // The not-ready case and an unexpected exception both use code 6001,
                            // the same code as a playback error.
                            callback.onError(ourBlockId, 6001, "The AD nor in place");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "Unknown error : WindFullScreenVideoAd is null or status code != STATUS_CODE_READY");
            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 6001, "Unknown error!");
            }
        }
    }

    @Override
    public void preload(final Activity activity, final String appKey, final String blockId, String placementId, final String ourBlockId, final AdEventListener adEventListener) {
        Logger.info(TAG, "preload Sigmob : [appKey=" + appKey + ",blockId=" + blockId + ",ourBlockId=" + ourBlockId + "]");
        callback = adEventListener;
        this.ourBlockId = ourBlockId;

        if (checkParam(adEventListener, ourBlockId, 2, ourBlockId) ||
        checkParam(callback, this.ourBlockId, 1, appKey) ||
        checkParam(callback, this.ourBlockId, 3, blockId) ||
        checkActivity(callback, this.ourBlockId, activity)) {
            return;
        }

        // Stored only after validation, so a rejected preload leaves the previous block in place.
        this.blockId = blockId;

        reportEvent("03");

        status = 1;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SigmobManager.getInstance().init(activity.getApplication(), placementId, appKey);

                    // Each preload creates a new listener and request and sets that listener on
                    // the instance returned by sharedInstance(), replacing the ones from the
                    // previous preload.
                    adListener = new SigmobVideoListener();
                    adRequest = new WindFullScreenAdRequest(SigmobInterstitial.this.blockId, "user123", null);
                    adInstance = WindFullScreenVideoAd.sharedInstance();
                    adInstance.setWindFullScreenVideoAdListener(adListener);
                    // 加载全屏视频广告
                    adInstance.loadAd(activity, adRequest);
                } catch (Throwable t) {
                    // Init or load failures are reported as 2002, and status becomes failed (5).
                    Logger.error("Fail to load SigMob interstitial ad: " + t);
                    status = 5;
                    if (callback != null) {
                        callback.onError(SigmobInterstitial.this.ourBlockId, 2002, "TP-Error: " + t);
                    }
                }
            }
        });
    }

    @Override
    public boolean isSdkAvailable() {
        return SigmobManager.isAvailable();
    }

    /**
     * The callbacks read ourBlockId when they fire, so they report against whichever id the last
     * preload or show stored.
     */
    class SigmobVideoListener implements WindFullScreenVideoAdListener {
        private SigmobVideoListener() {

        }

        @Override
        public void onFullScreenVideoAdClicked(String placementId) {
            Logger.debug(TAG, "SigMob: video ad clicked.");

            reportEvent("06");
            if (callback != null) {
                callback.onClick(ourBlockId);
            }
        }

        @Override
        public void onFullScreenVideoAdClosed(String placementId) {
            Logger.info(TAG, "SigMob: video ad closed: " + placementId);

            // Close sets status to 4, while play start below leaves status unchanged.
            status = 4;

            reportEvent("07");
            if (callback != null) {
                callback.onClosed(ourBlockId);
            }
        }

        @Override
        public void onFullScreenVideoAdLoadError(WindAdError windAdError, String placementId) {
            Logger.warn(TAG, "SigMob: video ad load error: " + windAdError.toString());

            // Load errors and preload failures use code 2002; playback errors use 6001.
            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 2002, windAdError.toString());
            }
        }

        @Override
        public void onFullScreenVideoAdLoadSuccess(String placementId) {
            Logger.info(TAG, "SigMob: video ad load success.");

            status = 3;
            reportEvent("04");
            if (callback != null) {
                callback.onLoaded(ourBlockId);
            }
        }

        @Override
        public void onFullScreenVideoAdPlayEnd(String placementId) {
            Logger.debug(TAG, "SigMob: video ad play end: " + placementId);
        }

        @Override
        public void onFullScreenVideoAdPlayError(WindAdError windAdError, String placementId) {
            Logger.warn(TAG, "SigMob: video ad play error: " + windAdError.toString());

            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 6001, windAdError.toString());
            }
        }

        @Override
        public void onFullScreenVideoAdPlayStart(String placementId) {
            Logger.info(TAG, "SigMob: video ad play start.");

            // Play start is where 05 is reported and onShow is sent.
            reportEvent("05");
            if (callback != null) {
                callback.onShow(ourBlockId, "Sigmob");
            }
        }

        @Override
        public void onFullScreenVideoAdPreLoadFail(String placementId) {
            Logger.warn(TAG, "SigMob: video ad preload failed: " + placementId);

            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 2002, "TP-Error: " + placementId);
            }
        }

        @Override
        public void onFullScreenVideoAdPreLoadSuccess(String placementId) {
            // Preload success is only logged; onFullScreenVideoAdLoadSuccess is what sets status 3
            // and reports the load.
            Logger.debug(TAG, "SigMob: video ad preload success: " + placementId);
        }
    }
}
