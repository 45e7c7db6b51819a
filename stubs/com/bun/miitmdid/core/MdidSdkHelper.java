// Stand-in for the OAID SDK and the device's identifier service behind it. A device that has the
// service (deviceSupported) answers through OnSupport with the OAID that it keeps; one that has none
// returns 1008612, device not supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    public static boolean deviceSupported = true;
    private static final String OAID = UUID.randomUUID().toString();

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (!deviceSupported) {
            return 1008612;
        }
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return OAID;
            }

            @Override
            public void shutDown() {
            }
        });
        return 0;
    }
}
