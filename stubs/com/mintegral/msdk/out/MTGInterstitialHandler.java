// Stand-in for the Mintegral ad SDK's interstitial: there is no ad server, so a preload succeeds once
// the SDK was initialised and a "unit_id" is given; a shown ad shows and closes.
package com.mintegral.msdk.out;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

import java.util.Map;

public class MTGInterstitialHandler {
    private final Object unitId;
    private InterstitialListener listener;
    private boolean loaded;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        this.unitId = properties.get("unit_id");
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        if (!MIntegralSDK.isInitialised()) {
            listener.onInterstitialLoadFail("SDK not initialised");
        } else if (unitId == null || unitId.toString().isEmpty()) {
            listener.onInterstitialLoadFail("no unit id");
        } else {
            loaded = true;
            listener.onInterstitialLoadSuccess();
        }
    }

    public void show() {
        if (!loaded) {
            listener.onInterstitialShowFail("no ad loaded");
            return;
        }
        loaded = false;
        listener.onInterstitialShowSuccess();
        listener.onInterstitialClosed();
    }
}
