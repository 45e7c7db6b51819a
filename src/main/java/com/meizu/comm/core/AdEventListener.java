package com.meizu.comm.core;

/**
 * What an adapter tells the mediation, each under the ourBlockId of the ad.
 */
public interface AdEventListener {
    void onLoaded(String ourBlockId);

    void onError(String ourBlockId, int code, String message);

    void onShow(String ourBlockId, String sdkName);

    void onClick(String ourBlockId);

    void onClosed(String ourBlockId);
}
