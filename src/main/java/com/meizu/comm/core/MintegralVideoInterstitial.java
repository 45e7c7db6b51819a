/*
 * Adapts Mintegral's interstitial video SDK. preload validates the arguments, sets status 1,
 * reports "03" and initialises MintegralManager on the UI thread with the application context. On
 * success it creates the MTGInterstitialVideoHandler once, attaches a VideoListener and loads.
 * VideoListener sets status 3 when the video loads, 4 when it is shown and 5 on load or show
 * failure, reporting stats and notifying the callback. show runs on the calling thread and goes
 * ahead only when the handler exists and status is 3.
 */
package com.meizu.comm.core;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

public class MintegralVideoInterstitial extends InterstitialAdapter {
    private static final String tag = "MeiZuAds_" + MintegralVideoInterstitial.class.getSimpleName();
    private MTGInterstitialVideoHandler handler;
    private AdEventListener callback;
    private String ourBlockId = "";

    /**
     * The block id is sent empty for 03 and 04, otherwise as ourBlockId; app key and SDK id come
     * from getConfig().
     */
    private void reportEvent(String eventCode) {
        StatsReporter.ReportBuilder builder = new StatsReporter.ReportBuilder().setEventCode(eventCode).setSdkId(getConfig().getSdkId()).setAppKey(getConfig().getAppKey()).setSdkVersion("10.2.4");
        builder.setOurBlockId((eventCode.equals("03") || eventCode.equals("04")) ? "" : ourBlockId);
        StatsReporter.getInstance().report(builder);
    }

    /**
     * The private constructor can still be called from the outer class, which creates one instance
     * when preload builds the handler.
     */
    class VideoListener implements InterstitialVideoListener {
        private VideoListener() {

        }

        /**
         * Status is left unchanged here; only onVideoLoadSuccess marks the ad as loaded.
         */
        public void onLoadSuccess(String placementId) {

        }

        public void onVideoLoadSuccess(String unitId) {
            Logger.warn(tag, "onVideoLoadSuccess [unitId=" + unitId + "]");
            // Setting 3 is what lets a later show() pass its readiness test.
            status = 3;
            reportEvent("04");
            if (callback != null) {
                callback.onLoaded(ourBlockId);
            }
        }

        public void onVideoLoadFail(String message) {
            status = 5;
            Logger.warn(tag, "onVideoLoadFail [msg=" + message + "]");
            if (callback != null) {
                callback.onError(ourBlockId, 100102, message);
            }
        }

        public void onAdShow() {
            Logger.info(tag, "onAdShow()");
            // Moving status to 4 means a second show() without a new load fails the status == 3
            // test.
            status = 4;
            reportEvent("05");

            if (callback != null) {
                callback.onShow(ourBlockId, "Mintegral_Video");
            }
        }

        /**
         * Show failures reuse code 1002, the same as the not-ready path in show.
         */
        public void onShowFail(String message) {
            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 1002, "onVideoLoadSuccess [msg=" + message + "]");
            }
        }

        public void onVideoAdClicked(String unitId) {
            reportEvent("06");
            if (callback != null) {
                callback.onClick(ourBlockId);
            }
        }

        public void onVideoComplete(String message) {
            Logger.debug(tag, "onVideoComplete: " + message);
        }

        @Override
        public void onAdClose(boolean isCompleteView) {
            Logger.warn(tag, "onVideoLoadSuccess [isCompleteView=" + isCompleteView + "]");
            reportEvent("07");
            if (callback != null) {
                callback.onClosed(ourBlockId);
            }
        }

        public void onEndcardShow(String message) {
            Logger.debug(tag, "onEndcardShow: " + message);
        }
    }

    @Override
    public void show(Activity activity, String unitId, final String newOurBlockId) {
        checkParam(callback, ourBlockId, 2, newOurBlockId);
        ourBlockId = newOurBlockId;

        // Both conditions are required. Example: after preload status is 1, so a show before
        // onVideoLoadSuccess fails here, sets status to 5 and reports 1002; a load finishing later
        // sets 3 again.
        if (handler != null && status == 3) {
            // 14 is reported before handler.show(), so it is sent even if the show call throws.
            reportEvent("14");
            handler.show();
        } else {
            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 1002, "no ready but call show()");
            }
        }
    }

    @Override
    public void preload(final Activity activity, final String appKey, final String blockId, String placementId, final String ourBlockId, final AdEventListener adEventListener) {
        Logger.info(tag, "preload mobvista-CY : [appKey=" + appKey + ",blockId=" + blockId + ",ourBlockId=" + ourBlockId + "]");

        callback = adEventListener;
        this.ourBlockId = ourBlockId;

        if (checkParam(adEventListener, ourBlockId, 2, ourBlockId) ||
        checkParam(callback, this.ourBlockId, 1, appKey) ||
        checkParam(callback, this.ourBlockId, 3, blockId) ||
        checkActivity(callback, this.ourBlockId, activity)) {
            return;
        }

        status = 1;
        reportEvent("03");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // init gets the application context, while the handler below is still built with
                // the activity.
                MintegralManager.getInstance().init(activity.getApplicationContext(), appKey, placementId, new PreloadCallback() {
                    @Override
                    public void onSuccess() {
                         // Created once and then reused, so its unit id is the blockId from the
                         // first successful init; every successful init calls load() again.
                         if (handler == null) {
                             handler = new MTGInterstitialVideoHandler(activity, blockId);
                             handler.setRewardVideoListener(new VideoListener());
                         }
                         handler.load();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        status = 5;
                        if (callback != null) {
                            // The outer field is named explicitly because the preload parameter
                            // ourBlockId shadows it.
                            callback.onError(MintegralVideoInterstitial.this.ourBlockId, 100104, errMsg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isSdkAvailable() {
        return MintegralManager.isAvailable();
    }
}
