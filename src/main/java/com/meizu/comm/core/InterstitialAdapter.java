package com.meizu.comm.core;

import android.app.Activity;

/**
 * Base of the interstitial adapters. The mediation creates an adapter, hands it its config, then
 * calls preload and show; every outcome reaches the AdEventListener under an ourBlockId.
 */
public abstract class InterstitialAdapter {
    private static final String TAG = "MeiZuAds_InterstitialAdapter";
    private static final String[] PARAM_NAMES = {"", "appKey", "ourBlockId", "blockId", "placementId"};

    protected int status;
    private Config config;

    public abstract void preload(Activity activity, String appKey, String blockId, String placementId, String ourBlockId, AdEventListener adEventListener);

    public abstract void show(Activity activity, String placementId, String ourBlockId);

    public abstract boolean isSdkAvailable();

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * @param which 1 appKey, 2 ourBlockId, 3 blockId, 4 placementId
     * @return true when value is empty, after telling listener which parameter it is
     */
    protected boolean checkParam(AdEventListener listener, String ourBlockId, int which, String value) {
        if (value != null && !value.isEmpty()) {
            return false;
        }
        Logger.error(TAG, "Empty parameter: " + PARAM_NAMES[which]);
        if (listener != null) {
            listener.onError(ourBlockId, 100101, "Empty parameter: " + PARAM_NAMES[which]);
        }
        return true;
    }

    /**
     * @return true when activity is missing or finishing, after telling listener
     */
    protected boolean checkActivity(AdEventListener listener, String ourBlockId, Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            return false;
        }
        Logger.error(TAG, "Activity is null or finishing.");
        if (listener != null) {
            listener.onError(ourBlockId, 100101, "Activity is null or finishing.");
        }
        return true;
    }

    /**
     * Whether a network's SDK is in the app, by one of its classes.
     */
    static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The mediation's keys for this adapter's network, sent with every stats event.
     */
    public static class Config {
        private final String appKey;
        private final String sdkId;

        public Config(String appKey, String sdkId) {
            this.appKey = appKey;
            this.sdkId = sdkId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getSdkId() {
            return sdkId;
        }
    }
}
