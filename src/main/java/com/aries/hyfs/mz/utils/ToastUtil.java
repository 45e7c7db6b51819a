/*
 * Shows toasts from any thread by posting them to a handler bound to the main looper, where the
 * toast is created and shown.
 */
package com.aries.hyfs.mz.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static synchronized void makeShortToast(final Context context, final String message) {
        // The "" prefix turns a null message into the text "null".
        sHandler.post(() -> Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show());
    }

    public static synchronized void makeLongToast(final Context context, final String message) {
        sHandler.post(() -> Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show());
    }
}
