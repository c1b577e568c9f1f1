/*
 * Connects the game's ad and account calls, declared by SdkBase, to the platform's SDKPlatform and
 * SDKAdPlatform singletons. init must run first. It stores the activity used by the layout and
 * timer code, initializes the ad-config manager, starts the platform SDK (whose init callback
 * shows a banner) and attaches the shared ad listener. openAd reads a "type+percent" value for an
 * ad position and rolls a random number. If the roll passes, it hands the caller's callback to the
 * interstitial or reward path, which registers it with the listener factory when the platform
 * reports an ad ready. Timed native ads run on scheduled executors, and each timer gets its own
 * single-thread executor.
 */
package com.velmeria.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.velmeria.ads.core.conf.AdControlDTO;
import com.velmeria.sdk.listener.AdListenerFactory;
import com.velmeria.sdk.utils.Logger;
import com.velmeria.sdk.utils.ThreadUtil;
import com.velmeria.tools.AppTool;
import com.velmeria.tools.LogTool;
import com.lt.sdk.base.listener.ISDKListener;
import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;
import com.lt.sdk.base.verify.UToken;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SdkChannel extends SdkBase {

    public boolean isShowHotSplash = false;
    /**
     * Set on the first showFloatMenu call so that later calls return early; nothing in this class
     * clears it.
     */
    public boolean isShowFloatMenu = false;
    /**
     * Set by init; showNativeAdByStyle and showTimeNativeAdPos read display metrics and
     * configuration from it, so calling them before init dereferences null.
     */
    protected Activity mainActivity = null;
    //当前加载的广告位置
    protected String cAdPos = "";
    /**
     * Set as soon as showTimeNativeAdPos starts and never reset here, so the timed icon and banner
     * timers are scheduled at most once per instance, even when the config value turns out empty.
     */
    private boolean isRegisterTimeNative = false;

    private void startLogin(Runnable runnable) {
    }

    /**
     * Converts positions given in thousandths of the screen into pixels, truncating toward zero:
     * for a 1080x1920 screen, top 600, left 100, wRatio 800, hRatio 350 give width 864, height
     * 672, topMargin 1152 and leftMargin 108.
     */
    FrameLayout.LayoutParams calculateLayoutParams(int screenWidth, int screenHeight,
                                                   int top, int left, int wRatio, int hRatio) {
        // The WRAP_CONTENT sizes are only initial values; width and height are overwritten below
        // with the computed pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        int width = (int) ((wRatio / 1000.0f) * screenWidth);
        int height = (int) ((hRatio / 1000.0f) * screenHeight);
        int marginTop = (int) ((top / 1000.0f) * screenHeight);
        int marginLeft = (int) ((left / 1000.0f) * screenWidth);

        layoutParams.width = width;
        layoutParams.height = height;

        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = marginLeft;
        return layoutParams;
    }

    @Override
    public void closeBanner() {
        SDKAdPlatform.getInstance().hideBanner();
    }

    @Override
    public void closeNativeAd() {
    }

    @Override
    public void closeNativeBannerAd() {
    }

    @Override
    public void closeNativeIconAd() {
    }

    /**
     * Returns the integer before the first '+' of the configured value (for example "2+30" gives
     * 2) and records adPos as cAdPos; returns 0 when no control exists for the code.
     */
    @Override
    public int getAdPosType(String adPos) {
        AdControlDTO adControl = CAdConfSyncManager.Companion.getS_INSTANCE().
                readAdControlByCode(adPos);
        if (adControl != null) {
            cAdPos = adPos;
            String val = adControl.getValue();
            String[] splitVal = val.split("\\+");
            return Integer.parseInt(splitVal[0]);
        } else {
            return 0;
        }
    }

    /**
     * Returns the raw configured string, or "" when the code has no entry; showTimeNativeAdPos
     * treats "" as not configured.
     */
    @Override
    public String getAdPosValue(String adPos) {
        AdControlDTO adControl = CAdConfSyncManager.Companion.getS_INSTANCE().
                readAdControlByCode(adPos);
        if (adControl != null) {
            return adControl.getValue();
        } else {
            return "";
        }
    }

    /**
     * Reports success immediately without any network request.
     */
    @Override
    public void getNetConf(AdResultCall adResultCall) {
        adResultCall.call(true);
    }

    @Override
    public void init(Activity main) {
        ThreadUtil.init();
        this.mainActivity = main;

        // The config manager is initialized here, before openAd, getAdPosType and getAdPosValue
        // read ad controls from it.
        CAdConfSyncManager.Companion.getS_INSTANCE().init(this.mainActivity);

        SDKPlatform.getInstance().initSDK(main, new ISDKListener() {
            @Override
            public void onInitResult(int code, String objString) {
                LogTool.d(SdkChannel.class.getSimpleName(), "onInitResult:code:" + code + ",msg:" + objString);
                // The banner is shown whenever the init result arrives, whatever the code.
                showBanner();
            }

            @Override
            public void onLoginResult(int code, UserInfo userInfo) {
                if (code == 70) {
                    LogTool.d(SdkChannel.class.getSimpleName(), "onLoginResult");
                }
            }

            @Override
            public void onSwitchAccount(UToken user) {
                LogTool.d(SdkChannel.class.getSimpleName(), "onSwitchAccount:" + "UToken:" + user);
            }

            @Override
            public void onLogout() {
                LogTool.d(SdkChannel.class.getSimpleName(), "onLogout:");
            }

            @Override
            public void onPayResult(int code, String objString) {
                LogTool.d(SdkChannel.class.getSimpleName(), "客户端支付回调");
                boolean isPaySuccess = false;
                String productId = "";
                String orderId = "";
                // If objString is not valid JSON, the exception is logged and isPaySuccess stays
                // false, so no item is handed out and the order is not consumed.
                try {
                    JSONObject jsonObject = new JSONObject(objString);
                    orderId = jsonObject.optString("orderId");
                    productId = jsonObject.optString("productId");
                    if (jsonObject.optInt("payResult") == 0) {
                        //支付成功
                        isPaySuccess = true;
                    }
                } catch (Exception e) {
                    LogTool.e(SdkChannel.class.getSimpleName(), "onPayResult:", e);
                }
                LogTool.d(SdkChannel.class.getSimpleName(), "onPayResult:" + objString);
                // The product switch only logs; consumeOrder runs for every successful payment,
                // including product ids that fall into the default branch.
                if (isPaySuccess) {
                    //支付逻辑
                    switch (productId) {
                        case "testProductId":
                            LogTool.d(SdkChannel.class.getSimpleName(), "下发测试道具");
                            break;
                        case "testProductId1":
                            LogTool.d(SdkChannel.class.getSimpleName(), "下发测试道具1");
                            break;
                        case "testProductId2":
                            LogTool.d(SdkChannel.class.getSimpleName(), "下发测试道具2");
                            break;
                        default:
                            LogTool.d(SdkChannel.class.getSimpleName(), "不存在该商品");
                    }
                    //调用接口告知sdk可以消耗了
                    SDKPlatform.getInstance().consumeOrder(orderId);
                    LogTool.d(SdkChannel.class.getSimpleName(), "确定完成订单:" + orderId);
                }
            }

            @Override
            public void onResult(int code, String objString) {
                LogTool.d(SdkChannel.class.getSimpleName(), "onResult:code:" + code + ",msg:" + objString);

            }

            @Override
            public void onRedeemResult(String codeResult) {
                LogTool.d(SdkChannel.class.getSimpleName(), "onRedeemResult:objString:" + codeResult);
            }
        });

        // The shared listener receives the platform's ad events; showInterstitialAd and
        // showRewardVideoAd attach each caller's callback to it.
        SDKAdPlatform.getInstance().addAdListener(AdListenerFactory.getS_INSTANCE());
    }

    @Override
    public void login(boolean force, Runnable runnable) {
        startLogin(runnable);
    }

    /**
     * The configured value is "type+percent". Type "0" fails at once. Otherwise a roll in 0..99
     * must be below the percent: "1+30" shows an interstitial on rolls 0-29, about a 30% chance,
     * and "2+100" always tries a reward video. The callback may be null, so each direct call is
     * guarded.
     */
    @Override
    public void openAd(String adPos, AdResultCall adResultCall) {
        Logger.d("openAd adPos : " + adPos);
        //adControl 值格式：广告类型+几率
        AdControlDTO adControl = CAdConfSyncManager.Companion.getS_INSTANCE().
                readAdControlByCode(adPos);
        if (adControl != null) {
            cAdPos = adPos;
            String val = adControl.getValue();
            Logger.d("openAd val : " + val);
            String[] splitVal = val.split("\\+");
            if (splitVal[0].equals("0")) {
                if (adResultCall != null)
                    adResultCall.call(false);
                return;
            }

            Random random = new Random();
            int randNum = random.nextInt(100);
            int qualifyNum = Integer.parseInt(splitVal[1]);
            Logger.d("openAd random num: " + randNum + " qualify num: " + qualifyNum + "adPos id: " + adPos);
            if (randNum < qualifyNum) {
                if (splitVal[0].equals("1")) {
                    showInterstitialAd(adResultCall);
                } else if (splitVal[0].equals("2")) {
                    showRewardVideoAd(adResultCall);
                }
            } else if (adResultCall != null) {
                adResultCall.call(false);
            }
        } else {
            Logger.d("adControl is null ");
            if (adResultCall != null)
                adResultCall.call(false);
        }
    }

    @Override
    public void openAd(String adPos, RewardAdCall adResultCall) {
        openAd(adPos, (AdResultCall) adResultCall);
    }

    /**
     * Each call creates its own single-thread scheduler, and the runnable runs on that thread, not
     * on the UI thread. In one-shot mode, shutdown still lets the already scheduled delayed task
     * run. In repeating mode, the task runs at once and then every time ms. The executor stays
     * local and is not shut down, so it keeps repeating, and a time of 0 or less makes
     * scheduleAtFixedRate throw IllegalArgumentException.
     */
    public void registerTimer(Runnable runnable, long time, boolean oneShot) {
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        if (oneShot) {
            executorService.schedule(runnable, time, TimeUnit.MILLISECONDS);
            executorService.shutdown();
        } else {
            executorService.scheduleAtFixedRate(runnable, 0, time, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public boolean rewardAdIsReady() {
        // Uses the same readiness flag that showRewardVideoAd checks before registering a
        // callback.
        return SDKAdPlatform.getInstance().getVideoFlag();
    }


    @Override
    public void showBanner() {
        SDKAdPlatform.getInstance().showBanner(0);
    }

    /**
     * Places a native ad at top 600, left 100, size 800x350 in thousandths of the screen. After 3
     * seconds, on the timer thread, it runs openAd for insAdPos. Only if that reports true does it
     * place a full-screen style (0, 0, 1000, 1000).
     */
    @Override
    public void showComPauseNativeAd(String insAdPos) {
        Logger.d(" showComPauseNativeAd ~~~~~~~~~~~");
        this.showNativeAdByStyle(21, 600, 100, 800, 350);
        registerTimer(new Runnable() {
            @Override
            public void run() {
                Logger.d(" showComPauseNativeAd registerTimer~~~~~~~~~~~");
                SdkChannel.this.closeNativeAd();
                SdkChannel.this.openAd(insAdPos,  new AdResultCall() {
                    @Override
                    public void call(boolean bFlag) {
                        if (bFlag) {
                            SdkChannel.this.showNativeAdByStyle(25, 0, 0, 1000, 1000);
                        }
                    }
                });
            }
        }, 3000, true);
    }

    @Override
    public void showExitGame(Activity exitGameActivity) {
        // The lambda passed to the platform's exit call logs and then ends the game process
        // through AppTool.
        SDKPlatform.getInstance().exit(() -> {
            LogTool.d(SdkChannel.class.getSimpleName(), "exit:");
            AppTool.exitGameProcess(exitGameActivity);
        });
    }

    @Override
    public void showFloatMenu(Activity floatMenuActivity) {
        if (isShowFloatMenu) {
            return;
        }
        isShowFloatMenu = true;
    }

    /**
     * When the platform reports an interstitial ready, the callback is only registered with the
     * shared listener, which reports the result later. Otherwise the callback receives false at
     * once.
     */
    @Override
    public void showInterstitialAd(AdResultCall interstitialAdCall) {
        boolean interFlag = SDKAdPlatform.getInstance().getIntersFlag();
        if (interFlag) {
            LogTool.d(SdkChannel.class.getSimpleName(), "showInterstitialAd!");
            AdListenerFactory.getS_INSTANCE().registerIntersAdListener(interstitialAdCall);
        } else {
            LogTool.d(SdkChannel.class.getSimpleName(), "inters is not ready!");
            if (interstitialAdCall != null)
                interstitialAdCall.call(false);
        }
    }

    @Override
    public void showMoreGame() {

    }

    /**
     * The position, size and alpha arguments are not used; a big native ad is shown only when the
     * platform's flag is true, and no result is reported.
     */
    @Override
    public void showNativeAd(int top, int left, int wRatio, int hRatio, float alpha) {
        boolean bFlag = SDKAdPlatform.getInstance().getNativeBigFlag();
        LogTool.d(SdkChannel.class.getSimpleName(), "getNativeBigFlag bFlag : " + bFlag);
        if (bFlag) {
            SDKAdPlatform.getInstance().showNativeBig();
        }
    }

    @Override
    public void showNativeAdByStyle() {
    }

    /**
     * Reads the screen's pixel size from mainActivity and converts the thousandth-based arguments
     * through calculateLayoutParams. For a 1080x1920 screen, (600, 100, 800, 350) gives 864x672 at
     * top 1152, left 108.
     */
    public void showNativeAdByStyle(int slot, int top, int left, int rWidth, int rHeight) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        Logger.d(" screenWidth : " + screenWidth + "  screenHeight : " + screenHeight);

        calculateLayoutParams(screenWidth, screenHeight, top, left, rWidth, rHeight);

    }

    @Override
    public void showNativeBannerAd(int top, int left, int wRatio, int hRatio, float alpha) {

    }

    @Override
    public void showNativeIconAd(int top, int left, int wRatio, int hRatio, float alpha) {

    }

    @Override
    public void showPrivacyPolicy() {
        Logger.d(" showPrivacyPolicy~~~~~~~~~~");
    }

    /**
     * Same pattern as showInterstitialAd, using the platform's video flag and the listener's video
     * registration.
     */
    @Override
    public void showRewardVideoAd(AdResultCall rewardAdCall) {
        boolean videoFlag = SDKAdPlatform.getInstance().getVideoFlag();
        if (videoFlag) {
            LogTool.d(SdkChannel.class.getSimpleName(), "showRewardVideoAd!");
            AdListenerFactory.getS_INSTANCE().registerVideoAdListener(rewardAdCall);
        } else {
            LogTool.d(SdkChannel.class.getSimpleName(), "video is not ready!");
            if (rewardAdCall != null)
                rewardAdCall.call(false);
        }
    }

    @Override
    public void showRewardVideoAd(RewardAdCall rewardAdCall) {
        showRewardVideoAd((AdResultCall) rewardAdCall);
    }

    @Override
    public void showSplashAd() {

    }

    @Override
    public void showSplashIntersAd() {

    }

    @Override
    public void showTimeNativeAd() {
        // Passes 0 as the banner's top position.
        showTimeNativeAdPos(0);
    }

    /**
     * Reads "NativeAdAlpha" as "alphaPercent+iconSeconds+bannerSeconds". For "80+30+60", the alpha
     * is 0.8. The icon close task repeats every 28000 ms and the icon show task every 30000 ms,
     * and the banner pair repeats every 58000 and 60000 ms. All four start at once because
     * registerTimer uses an initial delay of 0.
     */
    public void showTimeNativeAdPos(int top) {
        Logger.d("showTimeNativeAd~~~~~~~~");
        if (isRegisterTimeNative) {
            return;
        }
        isRegisterTimeNative = true;
        String val = getAdPosValue("NativeAdAlpha");
        Logger.d("showTimeNativeAd val " + val);
        if (val.equals("")) {
            return;
        }
        String[] splitVal = val.split("\\+");
        // Orientation is captured once, so the timers keep the landscape or portrait layout chosen
        // here even if the screen later rotates.
        final int orientation = mainActivity.getResources().getConfiguration().orientation;
        final float nativeIconAlpha = Float.parseFloat(splitVal[0]) / 100.0f;
        long iconVal = Long.parseLong(splitVal[1]) * 1000;
        long bannerVal = Long.parseLong(splitVal[2]) * 1000;

        // An icon or banner value of 2 seconds or less gives a period of 0 or below, which
        // scheduleAtFixedRate rejects with IllegalArgumentException.
        registerTimer(new Runnable() {
            @Override
            public void run() {
                SdkChannel.this.closeNativeIconAd();
            }
        }, iconVal - 2000, false);

        registerTimer(new Runnable() {
            @Override
            public void run() {
                Logger.d("showNativeIconAd~~~~~~~~");
                // Landscape places the icon at top 300, left 100, size 100x100 in thousandths;
                // portrait uses top 500, left 50, 200x200.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                    SdkChannel.this.showNativeIconAd(300, 100, 100, 100, nativeIconAlpha);
                } else {
                    SdkChannel.this.showNativeIconAd(500, 50, 200, 200, nativeIconAlpha);
                }
            }
        }, iconVal, false);

        registerTimer(new Runnable() {
            @Override
            public void run() {
                SdkChannel.this.closeNativeBannerAd();
            }
        }, bannerVal - 2000, false);

        registerTimer(new Runnable() {
            @Override
            public void run() {
                Logger.d("showNativeBannerAd~~~~~~~~");
                // The banner keeps the caller's top; landscape spans from 250 to 800 of the width,
                // and portrait spans the full width.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                    SdkChannel.this.showNativeBannerAd(top, 250, 550, 150, 1);
                } else {
                    SdkChannel.this.showNativeBannerAd(top, 0, 1000, 100, 1);
                }
            }
        }, bannerVal, false);
    }

    @Override
    public void showTimeNativeAdTop(int top){
        showTimeNativeAdPos(top);
    }

    /**
     * Makes the same platform call as showBanner, with position argument 0.
     */
    @Override
    public void showTopBanner() {
        Logger.d("showTopBanner1~~~");
        SDKAdPlatform.getInstance().showBanner(0);
    }

    @Override
    public void showUserAgreement() {
        Logger.d(" showUserAgreement~~~~~~~~~~");
    }
}
