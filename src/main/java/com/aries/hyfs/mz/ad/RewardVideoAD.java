/*
 * Wraps one reward video ad unit for the game. The constructor builds the ad with the unit ID from
 * Constants and a listener. loadAD fetches an ad, and showAD plays it or fetches one if none is
 * ready. When a closed ad was watched to the end, the listener sets a flag in the game's
 * JavaScript state, and every close starts loading the next ad so a later showAD can play at once.
 */
package com.aries.hyfs.mz.ad;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.meizu.ads.rewardvideo.RewardVideoAdListener;

public class RewardVideoAD {
    RewardVideoAd rewardVideoAd;

    public RewardVideoAD(final Activity context) {

        rewardVideoAd = new RewardVideoAd(context, Constants.REWARDAD, new RewardVideoAdListener() {

            @Override
            public void onAdLoaded() {
                // 加载成功回调
                Log.e("", "加载成功。。。。。。。。。。。");
            }

            @Override
            public void onNoAd(int code, String msg) {
                // 加载失败回调
                Log.e("", "无广告。。。。。。。。。。。" + msg);

            }

            @Override
            public void onAdShow() {
                // 展示回调
                Log.e("", "展示。。。。。。。。。。。");
            }

            @Override
            public void onAdClicked() {
                // 点击回调
                Log.e("", "点击。。。。。。。。。。。");
            }

            @Override
            public void onAdClosed(boolean isFullPlayed) {
                // 广告关闭回调，isFullPlayed关闭时是否播放结束。
                Log.e("", "关闭。。。。。。。。。。。");
                if (isFullPlayed) {
                    // Posted to the game thread before the script is evaluated; this class only
                    // ever sets the flag and never clears it.
                    CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.adData.rewardVideoADComplete=true;"));
                }
                // Reloads after every close, whether or not the ad was fully played.
                rewardVideoAd.loadAd();
            }

            @Override
            public void onAdError(int code, String msg) {
                // 加载或展示错误回调
                Log.e("", "错误。。。。。。。。。。。" + code + msg);
            }
        });

    }


    public void loadAD() {
        rewardVideoAd.loadAd();
    }

    public void showAD() {
        if (rewardVideoAd.isReady()) {
            rewardVideoAd.showAd();
        } else {
           // A show request with no ready ad only triggers a load, so the caller must call showAD
           // again once loading finishes.
           loadAD();
        }
    }

}
