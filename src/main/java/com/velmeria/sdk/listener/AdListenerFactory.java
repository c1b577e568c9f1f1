package com.velmeria.sdk.listener;

import com.lt.sdk.base.listener.IAdListener;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.velmeria.sdk.SdkBase;
import com.velmeria.sdk.utils.ThreadUtil;

/**
 * The channel SDK's ad listener. Keeps the game's callback for the ad being shown and calls it
 * once, on the main thread, when the SDK reports the result.
 */
public class AdListenerFactory implements IAdListener {
    private static final AdListenerFactory S_INSTANCE = new AdListenerFactory();
    private SdkBase.AdResultCall intersAdCall;
    private SdkBase.AdResultCall videoAdCall;

    public static AdListenerFactory getS_INSTANCE() {
        return S_INSTANCE;
    }

    public void registerIntersAdListener(SdkBase.AdResultCall adResultCall) {
        intersAdCall = adResultCall;
        SDKAdPlatform.getInstance().showInters();
    }

    public void registerVideoAdListener(SdkBase.AdResultCall adResultCall) {
        videoAdCall = adResultCall;
        SDKAdPlatform.getInstance().showVideo();
    }

    @Override
    public void onIntersClose(boolean shown) {
        callBack(intersAdCall, shown);
        intersAdCall = null;
    }

    @Override
    public void onVideoReward(boolean rewarded) {
        callBack(videoAdCall, rewarded);
        videoAdCall = null;
    }

    private static void callBack(SdkBase.AdResultCall adResultCall, boolean result) {
        if (adResultCall != null) {
            ThreadUtil.runOnMainThread(() -> adResultCall.call(result));
        }
    }
}
