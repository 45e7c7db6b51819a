// Stand-in for the GDT ad SDK's interstitial: there is no ad server, so a load succeeds once GDTAdSdk
// was initialised with an app id and a position id is given, and the ad it gets is a video (pattern 2);
// a shown ad opens, is seen, plays to its end and closes.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        if (!GDTAdSdk.isInitialised()) {
            listener.onNoAD(new AdError(2001, "SDK not initialised with an app id"));
        } else if (posId == null || posId.isEmpty()) {
            listener.onNoAD(new AdError(4001, "no position id"));
        } else {
            loaded = true;
            listener.onADReceive();
        }
    }

    public int getAdPatternType() {
        return loaded ? 2 : 0;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded) {
            listener.onNoAD(new AdError(4014, "no ad loaded"));
            return;
        }
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoComplete();
        }
        listener.onADClosed();
    }
}
