// Stand-in for the Sigmob ad SDK's init: it keeps the app id and key that its ads load with.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static boolean initialised;

    public static void init(Context context, String appId, String appKey) {
        initialised = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
    }

    public static boolean isInitialised() {
        return initialised;
    }
}
