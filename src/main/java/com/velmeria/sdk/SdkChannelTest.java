/*
 * Variant of SdkChannel that sets up only the activity and ad-config manager without starting the
 * platform SDK, makes exit do nothing, and reports every reward video as finished at once.
 */
package com.velmeria.sdk;

import android.app.Activity;

import com.velmeria.sdk.utils.ThreadUtil;

public class SdkChannelTest extends SdkChannel {

    @Override
    public void init(Activity main){
        //广告
        ThreadUtil.init();
        this.mainActivity = main;
        CAdConfSyncManager.Companion.getS_INSTANCE().init(this.mainActivity);
    }

    @Override
    public void showExitGame(Activity exitGameActivity) {
    }

    @Override
    public void showRewardVideoAd(SdkBase.AdResultCall adResultCall) {
        adResultCall.call(true);
    }

    @Override
    public void showRewardVideoAd(SdkBase.RewardAdCall adResultCall) {
        showRewardVideoAd((SdkBase.AdResultCall) adResultCall);
    }

}
