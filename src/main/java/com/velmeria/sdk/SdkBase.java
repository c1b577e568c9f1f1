/*
 * Declares, as abstract methods, what a channel implementation must provide to the game: sign-in,
 * a config fetch, showing and closing banner, native, interstitial, reward video and splash ads,
 * plus exit, menus and policy pages. Results come back through AdResultCall as one boolean.
 * RewardAdCall adds no methods; it only marks a callback as reward-bound, so overload resolution
 * picks the reward variant of openAd or showRewardVideoAd.
 */
package com.velmeria.sdk;

import android.app.Activity;

/**
 * The calls the game's scripts make on BaseActivity.getSdk(); each channel implements them.
 */
public abstract class SdkBase {

    /**
     * One-boolean result sink; AdListenerFactory calls it with an ad's shown or rewarded flag.
     */
    public interface AdResultCall {
        void call(boolean bFlag);
    }

    public interface RewardAdCall extends AdResultCall {
    }

    public abstract void closeBanner();

    public abstract void closeNativeAd();

    public abstract void closeNativeBannerAd();

    public abstract void closeNativeIconAd();

    /**
     * Tests expect 0 for an unknown position, and otherwise the type number at the start of the
     * position's value.
     */
    public abstract int getAdPosType(String adPos);

    public abstract String getAdPosValue(String adPos);

    public abstract void getNetConf(AdResultCall adResultCall);

    public abstract void init(Activity main);

    public abstract void login(boolean force, Runnable runnable);

    public abstract void openAd(String adPos, AdResultCall adResultCall);

    /**
     * This overload is chosen over the AdResultCall one when the argument's static type is
     * RewardAdCall, as with a cast method reference.
     */
    public abstract void openAd(String adPos, RewardAdCall adResultCall);

    public abstract boolean rewardAdIsReady();

    public abstract void showBanner();

    public abstract void showComPauseNativeAd(String insAdPos);

    public abstract void showExitGame(Activity exitGameActivity);

    public abstract void showFloatMenu(Activity floatMenuActivity);

    public abstract void showInterstitialAd(AdResultCall interstitialAdCall);

    public abstract void showMoreGame();

    public abstract void showNativeAd(int top, int left, int wRatio, int hRatio, float alpha);

    public abstract void showNativeAdByStyle();

    public abstract void showNativeBannerAd(int top, int left, int wRatio, int hRatio, float alpha);

    public abstract void showNativeIconAd(int top, int left, int wRatio, int hRatio, float alpha);

    public abstract void showPrivacyPolicy();

    public abstract void showRewardVideoAd(AdResultCall rewardAdCall);

    public abstract void showRewardVideoAd(RewardAdCall rewardAdCall);

    public abstract void showSplashAd();

    public abstract void showSplashIntersAd();

    public abstract void showTimeNativeAd();

    public abstract void showTimeNativeAdTop(int top);

    public abstract void showTopBanner();

    public abstract void showUserAgreement();
}
