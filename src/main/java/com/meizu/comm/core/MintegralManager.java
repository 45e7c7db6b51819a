package com.meizu.comm.core;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

/**
 * Initialises the Mintegral SDK with the app id (placementId) and app key, answering through the
 * PreloadCallback, and says whether the SDK is present.
 */
public class MintegralManager {
    private static final String TAG = "MeiZuAds_MintegralManager";
    private static final MintegralManager instance = new MintegralManager();

    public static MintegralManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, String appId, PreloadCallback callback) {
        try {
            MIntegralSDK.init(context, appId, appKey);
        } catch (Throwable t) {
            Logger.error(TAG, "Mintegral init failed: " + t);
            callback.onError(100104, "Mintegral init failed: " + t.getMessage());
            return;
        }
        callback.onSuccess();
    }

    public static boolean isAvailable() {
        return InterstitialAdapter.isClassPresent("com.mintegral.msdk.MIntegralSDK");
    }
}
