// Stand-in for the ad SDK's reward video listener.
package com.meizu.ads.rewardvideo;

public interface RewardVideoAdListener {
    void onAdLoaded();

    void onNoAd(int code, String msg);

    void onAdShow();

    void onAdClicked();

    void onAdClosed(boolean isFullPlayed);

    void onAdError(int code, String msg);
}
