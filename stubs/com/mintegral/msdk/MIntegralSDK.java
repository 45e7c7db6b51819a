// Stand-in for the Mintegral ad SDK's init: it refuses an empty app id or key and keeps what it was
// given, which its ads load with.
package com.mintegral.msdk;

import android.content.Context;

public class MIntegralSDK {
    private static boolean initialised;

    public static void init(Context context, String appId, String appKey) {
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("empty app id or app key");
        }
        initialised = true;
    }

    public static boolean isInitialised() {
        return initialised;
    }
}
