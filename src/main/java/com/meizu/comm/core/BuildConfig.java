package com.meizu.comm.core;

public final class BuildConfig {
    public static final String SDK_VERSION = "1.0.0";
}
