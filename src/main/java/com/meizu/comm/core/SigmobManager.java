package com.meizu.comm.core;

import android.content.Context;

import com.sigmob.windad.WindAds;

/**
 * Initialises the Sigmob SDK with the app id (placementId) and app key, and says whether the SDK is
 * present.
 */
public class SigmobManager {
    private static final SigmobManager instance = new SigmobManager();

    public static SigmobManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appKey) {
        WindAds.init(context, appId, appKey);
    }

    public static boolean isAvailable() {
        return InterstitialAdapter.isClassPresent("com.sigmob.windad.WindAds");
    }
}
