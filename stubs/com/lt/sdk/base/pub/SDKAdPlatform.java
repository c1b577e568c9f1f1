// Stand-in for the channel SDK's ad service: every ad is ready, banners and native ads are
// logged, and a shown interstitial or reward video reports at once that it closed or rewarded.
package com.lt.sdk.base.pub;

import android.util.Log;

import com.lt.sdk.base.listener.IAdListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class SDKAdPlatform {
    private static final String TAG = "SDKAdPlatform";
    private static final SDKAdPlatform INSTANCE = new SDKAdPlatform();
    private final Set<IAdListener> listeners = new LinkedHashSet<>();

    public static SDKAdPlatform getInstance() {
        return INSTANCE;
    }

    public void addAdListener(IAdListener listener) {
        listeners.add(listener);
    }

    public boolean getVideoFlag() {
        return true;
    }

    public boolean getIntersFlag() {
        return true;
    }

    public boolean getNativeBigFlag() {
        return true;
    }

    public void showBanner(int position) {
        Log.d(TAG, "showBanner " + position);
    }

    public void hideBanner() {
        Log.d(TAG, "hideBanner");
    }

    public void showNativeBig() {
        Log.d(TAG, "showNativeBig");
    }

    public void showInters() {
        Log.d(TAG, "showInters");
        for (IAdListener listener : listeners) {
            listener.onIntersClose(true);
        }
    }

    public void showVideo() {
        Log.d(TAG, "showVideo");
        for (IAdListener listener : listeners) {
            listener.onVideoReward(true);
        }
    }
}
