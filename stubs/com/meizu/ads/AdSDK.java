// Stand-in for the ad SDK's init: it keeps the app key that its ads load with.
package com.meizu.ads;

import android.content.Context;

public class AdSDK {
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static boolean isInitialised() {
        return appKey != null && !appKey.isEmpty();
    }
}
