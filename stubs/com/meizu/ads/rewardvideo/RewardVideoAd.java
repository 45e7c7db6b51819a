// Stand-in for the ad SDK's reward video: there is no ad server, so a load succeeds once the SDK was
// initialised with an app key and a unit id is given; a shown ad closes, played to its end unless
// playsToEnd says the user closed it early.
package com.meizu.ads.rewardvideo;

import android.app.Activity;

import com.meizu.ads.AdSDK;

public class RewardVideoAd {
    public static boolean playsToEnd = true;
    private final String unitId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Activity activity, String unitId, RewardVideoAdListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!AdSDK.isInitialised()) {
            listener.onNoAd(1, "SDK not initialised with an app key");
        } else if (unitId == null || unitId.isEmpty()) {
            listener.onNoAd(2, "no unit id");
        } else {
            ready = true;
            listener.onAdLoaded();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onAdError(3, "no ad loaded");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onAdClosed(playsToEnd);
    }
}
