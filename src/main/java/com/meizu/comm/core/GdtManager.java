package com.meizu.comm.core;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Initialises the GDT SDK and says whether it is present.
 */
public class GdtManager {
    public static void init(Context context, String appId) {
        GDTAdSdk.init(context, appId);
    }

    public static boolean checkAvailable(Context context) {
        return InterstitialAdapter.isClassPresent("com.qq.e.ads.interstitial2.UnifiedInterstitialAD");
    }
}
