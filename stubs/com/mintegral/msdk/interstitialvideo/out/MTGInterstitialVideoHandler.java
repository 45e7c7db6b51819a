// Stand-in for the Mintegral ad SDK's interstitial video: there is no ad server, so a load succeeds
// once the SDK was initialised and a unit id is given; a shown video plays to its end and closes.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialVideoHandler {
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!MIntegralSDK.isInitialised()) {
            listener.onVideoLoadFail("SDK not initialised");
        } else if (unitId == null || unitId.isEmpty()) {
            listener.onVideoLoadFail("no unit id");
        } else {
            loaded = true;
            listener.onVideoLoadSuccess(unitId);
        }
    }

    public void show() {
        if (!loaded) {
            listener.onShowFail("no video loaded");
            return;
        }
        loaded = false;
        listener.onAdShow();
        listener.onAdClose(true);
    }
}
