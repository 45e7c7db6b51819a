/*
 * Collects a stats event's fields through a fluent ReportBuilder and writes them as one info log
 * line under MeiZuAds_StatsReporter. Tests read that line back to see which events fired and with
 * which ourBlockId. Callers share the single instance that getInstance returns.
 */
package com.meizu.comm.core;

/**
 * Reports the adapters' stats events (03 preload, 04 loaded, 05 shown, 06 clicked, 07 closed,
 * 14 show asked). The stats server is not part of this app, so each report is logged.
 */
public class StatsReporter {
    private static final String TAG = "MeiZuAds_StatsReporter";
    private static final StatsReporter instance = new StatsReporter();

    public static StatsReporter getInstance() {
        return instance;
    }

    public void report(ReportBuilder builder) {
        // Any field left unset is printed as the text null, because string concatenation turns a
        // null reference into "null".
        Logger.info(TAG, "event=" + builder.eventCode + " appKey=" + builder.appKey + " sdkId=" + builder.sdkId
                + " sdkVersion=" + builder.sdkVersion + " ourBlockId=" + builder.ourBlockId);
    }

    public static class ReportBuilder {
        private String eventCode;
        private String appKey;
        private String sdkId;
        private String sdkVersion;
        private String ourBlockId;

        /**
         * Each setter returns this so calls can chain, and a second call for the same field
         * overwrites the first value.
         */
        public ReportBuilder setEventCode(String eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        public ReportBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public ReportBuilder setSdkId(String sdkId) {
            this.sdkId = sdkId;
            return this;
        }

        public ReportBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public ReportBuilder setOurBlockId(String ourBlockId) {
            this.ourBlockId = ourBlockId;
            return this;
        }
    }
}
