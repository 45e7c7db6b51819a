// Stand-in for the GDT ad SDK's init: it keeps the app id that its ads load with.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialised() {
        return appId != null && !appId.isEmpty();
    }
}
