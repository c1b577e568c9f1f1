// Stand-in for the channel SDK (sign-in, pay, exit). Init always succeeds, exit runs the game's
// callback as if the player confirmed, and other calls are logged. It is a billing stand-in: it
// never reports a payment by itself; only a test's own call may hand the kept listener a result.
package com.lt.sdk.base.pub;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lt.sdk.base.listener.ISDKListener;

public class SDKPlatform {
    private static final String TAG = "SDKPlatform";
    private static final SDKPlatform INSTANCE = new SDKPlatform();
    private ISDKListener listener;

    public static SDKPlatform getInstance() {
        return INSTANCE;
    }

    public void initSDK(Activity activity, ISDKListener listener) {
        Log.d(TAG, "initSDK");
        this.listener = listener;
        listener.onInitResult(0, "init success");
    }

    /** The listener kept by initSDK, for a test to hand a pay result. */
    public ISDKListener getListener() {
        return listener;
    }

    public void consumeOrder(String orderId) {
        Log.d(TAG, "consumeOrder " + orderId);
    }

    public void exit(Runnable exitCallback) {
        Log.d(TAG, "exit");
        exitCallback.run();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }
}
