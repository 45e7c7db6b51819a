/*
 * Adapts the GDT unified interstitial SDK to the InterstitialAdapter contract. preload validates
 * its arguments, stores the listener and ids, reports event "03", sets status to 1, initialises
 * GdtManager and then has initAd create or reuse the UnifiedInterstitialAD and start a load.
 * GdtInterstitialListener receives the load, open, exposure, click and close events. It moves
 * status to 3, 4 or 5, reports stats and forwards each event to the AdEventListener. show moves to
 * the UI thread, where showAd sets video options when the ad is a video pattern, displays the ad
 * and reports "14". The callback, ourBlockId and status fields are shared by all of these paths.
 */
package com.meizu.comm.core;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class GdtVideoInterstitial extends InterstitialAdapter {
    private static final String TAG = "MeiZuAds_GDTVideoInterstitial";
    private static final String sdkVersion = BuildConfig.SDK_VERSION;

    /**
     * appKey and blockId stay empty strings until a preload passes every check.
     */
    private String appKey = "";
    private String blockId = "";
    private String ourBlockId = "";
    /**
     * Assigned at the start of preload, before validation, and null-checked before each use on
     * every error and listener path.
     */
    private AdEventListener callback;

    /**
     * Built on the first initAd and reused afterwards, so the blockId given at that first creation
     * stays in effect even when a later preload passes another one.
     */
    private UnifiedInterstitialAD gdtAd;
    private GdtInterstitialListener gdtListener;

    private void initAd(Activity activity) {
        if (gdtAd == null) {
            gdtListener = new GdtInterstitialListener();
            gdtAd = new UnifiedInterstitialAD(activity, blockId, gdtListener);
        }

        // Runs on every preload, including when the ad object is reused, so each preload starts a
        // fresh load whose result arrives on gdtListener.
        gdtAd.loadFullScreenAD();
    }

    private void showAd(Activity activity) {
        try {
            if (gdtAd != null) {
                // Only pattern type 2 gets the video option and media listener; any other pattern
                // goes straight to showFullScreenAD below.
                if (gdtAd.getAdPatternType() == 2) { //视频插屏广告
                    Logger.debug(TAG, "\u5f53\u524d\u63d2\u5c4f\u5e7f\u544a\u7684\u7c7b\u578b\u4e3a\u89c6\u9891\u63d2\u5c4f...");

                    //设置视频广告播放选项
                    VideoOption videoOption = new VideoOption.Builder()
                            .setAutoPlayPolicy(1) // 自动播放策略
                            .setAutoPlayMuted(true) // 自动播放时为静音
                            .setEnableDetailPage(true) // 用户可以点击视频区域进入GDT视频详情页
                            .setEnableUserControl(false) // 不启用GDT SDK视频的用户控制组件
                            .build();
                    gdtAd.setVideoOption(videoOption);

                    //设置视频广告的播放策略
                    gdtAd.setVideoPlayPolicy(1);

                    //设置视频媒体监听：视频出错时回调错误信息
                    gdtAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {

                        }

                        @Override
                        public void onVideoLoading() {

                        }

                        @Override
                        public void onVideoReady(long videoDuration) {

                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            // A playback error after display is reported with the same 1002 code
                            // that show failures use, and it sets status to 5.
                            Logger.error(TAG, "GDT interstitial video error: " + adError);

                            status = 5;
                            if (callback != null)
                                callback.onError(ourBlockId, 1002, "GDT interstitial video error.");
                        }

                        @Override
                        public void onVideoPageOpen() {

                        }

                        @Override
                        public void onVideoPageClose() {

                        }
                    });
                }

                // Event 14 is reported right after showFullScreenAD returns, before any open or
                // exposure callback; if the call throws, the report is skipped and the catch
                // handles it.
                gdtAd.showFullScreenAD(activity);
                reportEvent("14");
                return;
            }

            // Reached only when gdtAd is null, which means no preload has got as far as initAd.
            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 1002, "GDT interstitial object is null.");
            }
        } catch (Throwable throwable) {
            // Catching Throwable turns anything thrown during show into a 1002 error on the
            // callback instead of letting it propagate to the caller's thread.
            throwable.printStackTrace();
            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 1002, "Unknown error: " + throwable.getMessage());
            }
        }
    }

    /**
     * Fills app key and SDK id from getConfig(). For codes 03 and 04 the block id is sent empty,
     * otherwise the current ourBlockId: with ourBlockId "b1", code 06 sends "b1" but 04 sends "".
     */
    private void reportEvent(String eventCode) {
        StatsReporter.ReportBuilder builder = new StatsReporter.ReportBuilder().setEventCode(eventCode).setAppKey(getConfig().getAppKey()).setSdkId(getConfig().getSdkId()).setSdkVersion(sdkVersion);
        builder.setOurBlockId((eventCode.equals("03") || eventCode.equals("04")) ? "" : ourBlockId);
        StatsReporter.getInstance().report(builder);
    }

    /**
     * 展示插屏广告
     */
    @Override
    public void show(final Activity activity, String pid, final String newOurBlockId) {
        Logger.info(TAG, "GDT show: " + pid + " " + newOurBlockId);

        // The boolean result is not used, so show goes on and adopts newOurBlockId whatever
        // checkParam returns.
        checkParam(callback, ourBlockId, 2, newOurBlockId);

        ourBlockId = newOurBlockId;

        // Looper.myLooper() is null on a thread without a looper, which also fails this test and
        // takes the runOnUiThread path.
        if (Looper.myLooper() == Looper.getMainLooper()) { // UI Thread
            showAd(activity);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAd(activity);
                }
            });
        }
    }

    @Override
    public void preload(final Activity activity, final String appKey, final String blockId, String placementId, final String ourBlockId, final AdEventListener adEventListener) {
        Logger.info(TAG, "preload GDT(2.0) : [appKey=" + appKey + ",blockId=" + blockId + ",ourBlockId=" + ourBlockId + "]");

        // Stored before validation, so even an early return leaves callback and ourBlockId
        // pointing at this request.
        callback = adEventListener;
        this.ourBlockId = ourBlockId;

        // The checks short-circuit: the first one that returns true ends preload and leaves
        // appKey, blockId and status unchanged. Codes 2, 1 and 3 go with ourBlockId, appKey and
        // blockId.
        if (checkParam(adEventListener, ourBlockId, 2, ourBlockId) ||
        checkParam(callback, this.ourBlockId, 1, appKey) ||
        checkParam(callback, this.ourBlockId, 3, blockId) ||
        checkActivity(callback, this.ourBlockId, activity)) {
            return;
        }

        this.appKey = appKey;
        this.blockId = blockId;

        reportEvent("03");

        status = 1;

        // GdtManager is initialised with the stored app key before initAd builds the ad object.
        GdtManager.init(activity, this.appKey);

        initAd(activity);
    }

    @Override
    public boolean isSdkAvailable() {
        return GdtManager.checkAvailable(AppHolder.context);
    }

    /**
     * onADReceive sets status to 3, onNoAD sets 5 and onADOpened sets 4. Exposure, click and close
     * leave status alone and only report 05, 06 and 07 and notify the callback.
     */
    class GdtInterstitialListener implements UnifiedInterstitialADListener {
        @Override
        public void onADReceive() {
            Logger.info(TAG, "GDT #onADReceive.");
            status = 3;
            reportEvent("04");
            if (callback != null) {
                callback.onLoaded(ourBlockId);
            }
        }

        @Override
        public void onVideoCached() {
            Logger.debug(TAG, "GDT #onVideoCached.");
        }

        @Override
        public void onNoAD(AdError error) {
            // Load failures use code 100102, unlike the 1002 that show-time failures use, and pass
            // on the SDK's own code and message.
            Logger.error(TAG, "GDT errorcode\uff1a " + error.getErrorCode() + "   " + error.getErrorMsg());
            status = 5;
            if (callback != null) {
                callback.onError(ourBlockId, 100102, "code:" + error.getErrorCode() + "   message:" + error.getErrorMsg());
            }
        }

        @Override
        public void onADOpened() {
            Logger.info(TAG, "GDT #onADOpened.");
            status = 4;
            if (callback != null) {
                callback.onShow(ourBlockId, "GDT");
            }
        }

        @Override
        public void onADExposure() {
            Logger.info(TAG, "GDT #onADExposure.");
            reportEvent("05");
        }

        @Override
        public void onADClicked() {
            Logger.info(TAG, "GDT #onADClicked.");
            reportEvent("06");
            if (callback != null) {
                callback.onClick(ourBlockId);
            }
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            Logger.info(TAG, "GDT #onADClosed.");
            reportEvent("07");
            if (callback != null) {
                callback.onClosed(ourBlockId);
            }
        }
    }
}
