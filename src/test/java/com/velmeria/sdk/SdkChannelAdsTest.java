/*
 * Robolectric tests of the channel SDK's ad and pay paths, each run on a freshly set-up
 * MainActivity whose getSdk result is called directly. Ad callbacks reach the main thread through
 * ThreadUtil, so openAd idles the main looper before the results are read. Positions come from the
 * bundled ad config, where the first number of a value picks none, interstitial or reward video.
 */
package com.velmeria.sdk;

import static com.velmeria.sdk.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lt.sdk.base.listener.ISDKListener;
import com.lt.sdk.base.pub.SDKPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkChannelAdsTest {
    private MainActivity activity;
    private SdkBase sdk;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void startGame() {
        activity = Robolectric.setupActivity(MainActivity.class);
        sdk = activity.getSdk();
    }

    private List<Boolean> openAd(String adPos) {
        // The cast selects the RewardAdCall overload of openAd, and results::add records each
        // boolean the callback receives.
        sdk.openAd(adPos, (SdkBase.RewardAdCall) results::add);
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void rewardVideoPositionCallsBackOnceWithReward() {
        // A single true entry shows that the callback fired once, with the reward granted.
        assertEquals(List.of(true), openAd("revive_reward"));
        assertTrue(sdk.rewardAdIsReady());
    }

    @Test
    public void interstitialPositionCallsBackWhenClosed() {
        assertEquals(List.of(true), openAd("start_inters"));
        assertTrue(logged("SDKAdPlatform", "showInters"));
    }

    @Test
    public void unknownPositionCallsBackFalse() {
        // A position missing from the config still gets an answer, false, rather than no callback
        // at all.
        assertEquals(List.of(false), openAd("no_such_pos"));
    }

    @Test
    public void typeZeroPositionShowsNothingAndCallsBackFalse() {
        // Type 0 means no ad: nothing is shown and the caller receives false.
        assertEquals(List.of(false), openAd("level_none"));
        assertFalse(logged("SDKAdPlatform", "showVideo"));
    }

    @Test
    public void adConfigIsRead() {
        assertEquals(2, sdk.getAdPosType("coin_reward"));
        assertEquals(1, sdk.getAdPosType("pause_inters"));
        assertEquals(0, sdk.getAdPosType("no_such_pos"));
        assertEquals("1+50", sdk.getAdPosValue("pause_inters"));
        // Unknown positions give type 0 and an empty value, not null.
        assertEquals("", sdk.getAdPosValue("no_such_pos"));
        sdk.getNetConf(results::add);
        assertEquals(List.of(true), results);
    }

    @Test
    public void onlySuccessfulPayConsumesItsOrder() {
        ISDKListener listener = SDKPlatform.getInstance().getListener();
        // Only payResult 0 consumes its order; the failed result and the unparsable text consume
        // none, and the bad JSON must not throw.
        listener.onPayResult(0, "{\"payResult\":0,\"orderId\":\"o1\",\"productId\":\"testProductId\"}");
        listener.onPayResult(0, "{\"payResult\":1,\"orderId\":\"o2\",\"productId\":\"testProductId\"}");
        listener.onPayResult(0, "not json");

        assertTrue(logged("SDKPlatform", "consumeOrder o1"));
        assertFalse(logged("SDKPlatform", "consumeOrder o2"));
        assertFalse(logged("SDKPlatform", "consumeOrder "));
    }

    @Test
    public void testChannelRewardsWithoutChannelSdkAndDoesNotExit() {
        // SdkChannelTest works without the channel SDK: the reward is granted at once and exit
        // leaves the activity running.
        SdkChannelTest testSdk = new SdkChannelTest();
        testSdk.init(activity);
        testSdk.showRewardVideoAd((SdkBase.RewardAdCall) results::add);
        testSdk.showExitGame(activity);

        assertEquals(List.of(true), results);
        assertEquals("2+100", testSdk.getAdPosValue("revive_reward"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void timedNativeAdReadsNativeAdAlpha() {
        sdk.showTimeNativeAd();
        // The logged 80+30+60 follows the NativeAdAlpha format alpha+iconSecs+bannerSecs.
        assertTrue(logged("VelmeriaSdk", "showTimeNativeAd val 80+30+60"));
    }
}
