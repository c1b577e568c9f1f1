// Stand-in for the channel SDK's ad listener: how SDKAdPlatform reports a shown ad's end.
package com.lt.sdk.base.listener;

public interface IAdListener {
    void onIntersClose(boolean shown);

    void onVideoReward(boolean rewarded);
}
