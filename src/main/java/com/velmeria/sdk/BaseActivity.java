/*
 * A base activity that hosts a Unity game view alongside an SDK channel. Lifecycle callbacks go to
 * the UnityPlayer when one is set and to the SDKPlatform singleton, and touch, motion and key-up
 * events go straight to the player. The back key opens the SDK's exit dialog instead of closing
 * the activity. onCreate builds the SdkChannel, and the key-down and focus handlers depend on that
 * having happened.
 */
package com.velmeria.sdk;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velmeria.tools.LogTool;
import com.lt.sdk.base.pub.SDKPlatform;
import com.unity3d.player.UnityPlayer;

public class BaseActivity extends Activity {
    /**
     * Not assigned in this class. Lifecycle methods check it for null, but the touch, motion and
     * key-up handlers do not, so it must be set before input arrives.
     */
    protected UnityPlayer mUnityPlayer; // 游戏窗口对象

    /**
     * Only written through setIsAB and never read in this class.
     */
    protected boolean isAbPackage = false; //A:false, B: true
    protected SdkBase sdkBase = null;

    protected void attachGameToWindows(View gameView) {
        setContentView(gameView);
    }

    public void checkGame(){
    }

    /**
     * Only ACTION_MULTIPLE events are injected directly into the player. All others take the
     * normal dispatch path, which later reaches onKeyDown and onKeyUp.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {

        // 拦截按键事件转发给游戏
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public SdkBase getSdk() {
        return sdkBase;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null)
            mUnityPlayer.configurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, so this comes before
        // super.onCreate and before any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏Title frame
        super.onCreate(savedInstanceState);
        // 开启窗口硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The hook's result is written back into the intent, so later readers of the "unity" extra
        // see the updated command line. The default hook returns it unchanged.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // sdkBase is non-null only from here on, and onKeyDown and onWindowFocusChanged
        // dereference it without a check.
        sdkBase=new SdkChannel();
        sdkBase.init(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        if(mUnityPlayer != null){
            mUnityPlayer.destroy();
        }

        SDKPlatform.getInstance().onDestroy();
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogTool.d(SdkChannel.class.getSimpleName(), "onKeyDown, keyCode:"+keyCode);
        // Returning true consumes the back press, so the activity does not finish by default and
        // the SDK's exit window takes its place.
        if(keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回键，弹出退出窗口
            sdkBase.showExitGame(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up event goes to the player, back included, even though its key-down was
        // handled by the SDK.
        return mUnityPlayer.injectEvent(event);
    }

    public void onLowMemory() {
        super.onLowMemory();
        if (mUnityPlayer != null)
            mUnityPlayer.lowMemory();
    }

    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls return this newer intent.
        setIntent(intent);
        if (mUnityPlayer != null)
            mUnityPlayer.newIntent(intent);
    }

    protected void onPause() {
        super.onPause();
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }

        SDKPlatform.getInstance().onPause();
    }

    protected void onRestart() {
        super.onRestart();
        SDKPlatform.getInstance().onRestart();
    }

    protected void onResume() {
        super.onResume();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }

        SDKPlatform.getInstance().onResume();
    }

    protected void onStart() {
        super.onStart();
        SDKPlatform.getInstance().onStart();
    }

    protected void onStop() {
        super.onStop();
        SDKPlatform.getInstance().onStop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical trim level triggers lowMemory on the player; lower levels are
        // passed to the base class alone.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL && mUnityPlayer != null)
            mUnityPlayer.lowMemory();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
        // The floating menu is requested each time the window regains focus, not only the first
        // time.
        if(hasFocus) {
            sdkBase.showFloatMenu(this);
        }
    }

    public void setIsAB(Boolean needAB) {
        isAbPackage = needAB;
    }

    /**
     * A hook that subclasses override to adjust the Unity command line before it is stored. Here
     * it passes the value through unchanged.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
}
