package com.meizu.comm.core;

import android.content.Context;

/**
 * The application context, set by the mediation when it starts.
 */
public class AppHolder {
    public static Context context;
}
