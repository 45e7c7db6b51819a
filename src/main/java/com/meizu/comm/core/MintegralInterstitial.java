/*
 * Adapts the Mintegral interstitial SDK. preload validates its arguments, including placementId,
 * reports "03" and sets status 1. It then initialises MintegralManager on the UI thread. On
 * success the MTGInterstitialHandler is created once and preloaded; on error status becomes 5 and
 * 100104 is reported. The listener attached in createHandler moves status to 3, 4 or 5 and
 * forwards load, show, click and close events to the callback. show posts handler.show() to the UI
 * thread and reports "14".
 */
package com.meizu.comm.core;

import android.app.Activity;

import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;

import java.util.HashMap;

public class MintegralInterstitial extends InterstitialAdapter {
    private static final String tag = "MeiZuAds_" + MintegralInterstitial.class.getSimpleName();

    private MTGInterstitialHandler handler;
    private AdEventListener callback;
    private String unitId;
    private String ourBlockId;

    public MintegralInterstitial() {
        this.handler = null;
        this.unitId = "";
        this.ourBlockId = "";
    }

    /**
     * The handler is configured only through this map, whose unit_id entry is the unitId that
     * preload stores, so preload must set unitId before this runs.
     */
    private void createHandler(Activity activity) {
        HashMap<String,Object> propertiesMap = new HashMap<>();
        propertiesMap.put("unit_id", unitId);
        this.handler = new MTGInterstitialHandler(activity, propertiesMap);

        this.handler.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialLoadSuccess() {
                Logger.info(tag, "#onInterstitialLoadSuccess");
                // Load success sets status 3 and reports 04, which reportEvent sends with an empty
                // block id.
                status = 3;
                reportEvent("04");
                if (callback != null) {
                    callback.onLoaded(ourBlockId);
                }
            }

            @Override
            public void onInterstitialLoadFail(String msg) {
                Logger.info(tag, "#onInterstitialLoadFail: " + msg);
                status = 5;
                if (callback != null) {
                    callback.onError(ourBlockId, 100102, msg);
                }
            }

            @Override
            public void onInterstitialShowSuccess() {
                Logger.info(tag, "#onInterstitialShowSuccess");
                // Show success sets status 4 and reports 05. Show failure below sets 5 with code
                // 1002, the same code as the null-handler path in show.
                status = 4;
                reportEvent("05");
                if (callback != null) {
                    callback.onShow(ourBlockId, "Mintegral");
                }
            }

            @Override
            public void onInterstitialShowFail(String msg) {
                Logger.info(tag, "#onInterstitialShowFail: " + msg);
                status = 5;
                if (callback != null) {
                    callback.onError(ourBlockId, 1002, msg);
                }
            }

            @Override
            public void onInterstitialAdClick() {
                Logger.info(tag, "#onInterstitialAdClick");
                reportEvent("06");
                if (callback != null) {
                    callback.onClick(ourBlockId);
                }
            }

            @Override
            public void onInterstitialClosed() {
                Logger.info(tag, "#onInterstitialClosed");
                reportEvent("07");
                if (callback != null) {
                    callback.onClosed(ourBlockId);
                }
            }
        });
    }

    private void reportEvent(String eventCode) {
        // The SDK version is a fixed literal here, while app key and SDK id come from getConfig().
        // ourBlockId is sent empty for 03 and 04.
        StatsReporter.ReportBuilder builder = new StatsReporter.ReportBuilder().setEventCode(eventCode).setAppKey(getConfig().getAppKey()).setSdkId(getConfig().getSdkId()).setSdkVersion("10.2.4");
        builder.setOurBlockId((eventCode.equals("03") || eventCode.equals("04")) ? "" : ourBlockId);
        StatsReporter.getInstance().report(builder);
    }

    @Override
    public void show(Activity activity, String placementId, final String newOurBlockId) {
        Logger.info(tag, "Mintegral showAd: " + newOurBlockId);
        // The check result is ignored, and ourBlockId is replaced by newOurBlockId in every case.
        checkParam(callback, ourBlockId, 2, newOurBlockId);

        ourBlockId = newOurBlockId;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a null handler is rejected; status is not consulted, so a show called
                // before onInterstitialLoadSuccess still reaches handler.show().
                if (handler != null) {
                    handler.show();
                    reportEvent("14");
                } else {
                    status = 5;
                    if (callback != null) {
                        callback.onError(ourBlockId, 1002, "Not ready but call show()");
                    }
                }
            }
        });
    }

    @Override
    public void preload(final Activity activity, final String appKey, final String blockId, final String placementId, final String ourBlockId, final AdEventListener adEventListener) {
        Logger.info(tag, "preload Mintegral : [appKey=" + appKey + ",blockId=" + blockId + ",ourBlockId=" + ourBlockId + "]");

        callback = adEventListener;
        this.ourBlockId = ourBlockId;
        // unitId is taken from blockId and is only read when createHandler first builds the
        // handler.
        this.unitId = blockId;

        // placementId is also validated here, with code 4, alongside ourBlockId, appKey and
        // blockId. Any failing check ends preload before stats or status change.
        if (checkParam(adEventListener, ourBlockId, 2, ourBlockId) ||
        checkParam(callback, this.ourBlockId, 4, placementId) ||
        checkParam(callback, this.ourBlockId, 1, appKey) ||
        checkParam(callback, this.ourBlockId, 3, blockId) ||
        checkActivity(callback, this.ourBlockId, activity)) {
            return;
        }

        reportEvent("03");
        status = 1;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MintegralManager.getInstance().init(activity, appKey, placementId, new PreloadCallback() {
                    @Override
                    public void onSuccess() {
                        // The handler is built once, on the first successful init, and then
                        // reused; every successful init calls preload() on it again.
                        if (handler == null) {
                            createHandler(activity);
                        }
                        handler.preload();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        status = 5;
                        if (callback != null) {
                            // Qualifying with the outer this is needed because the preload
                            // parameter ourBlockId shadows the field. Init failures use 100104,
                            // while load failures use 100102.
                            callback.onError(MintegralInterstitial.this.ourBlockId, 100104, errMsg);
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
