// Stand-in for the Sigmob ad SDK's full screen video: there is no ad server, so a load succeeds once
// WindAds was initialised and the request names a placement; a shown video plays to its end and closes.
package com.sigmob.windad.fullscreenvideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindFullScreenVideoAd {
    private static final WindFullScreenVideoAd instance = new WindFullScreenVideoAd();
    private final Set<String> loaded = new HashSet<>();
    private WindFullScreenVideoAdListener listener;

    public static WindFullScreenVideoAd sharedInstance() {
        return instance;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, WindFullScreenAdRequest request) {
        String placementId = request.getPlacementId();
        if (!WindAds.isInitialised()) {
            listener.onFullScreenVideoAdLoadError(new WindAdError(600100, "SDK not initialised"), placementId);
        } else if (placementId == null || placementId.isEmpty()) {
            listener.onFullScreenVideoAdLoadError(new WindAdError(600101, "no placement id"), placementId);
        } else {
            loaded.add(placementId);
            listener.onFullScreenVideoAdLoadSuccess(placementId);
        }
    }

    public boolean isReady(String placementId) {
        return loaded.contains(placementId);
    }

    public void show(Activity activity, WindFullScreenAdRequest request) {
        String placementId = request.getPlacementId();
        if (!loaded.remove(placementId)) {
            listener.onFullScreenVideoAdPlayError(new WindAdError(600102, "no video loaded"), placementId);
            return;
        }
        listener.onFullScreenVideoAdPlayStart(placementId);
        listener.onFullScreenVideoAdPlayEnd(placementId);
        listener.onFullScreenVideoAdClosed(placementId);
    }
}
