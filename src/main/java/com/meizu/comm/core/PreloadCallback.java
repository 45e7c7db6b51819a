package com.meizu.comm.core;

/**
 * Answer of a network's SDK init.
 */
public interface PreloadCallback {
    void onSuccess();

    void onError(int errCode, String errMsg);
}
