/*
 * Robolectric tests that drive MainActivity through start, the lifecycle, input and the back key,
 * while UnityPlayer and the channel SDK record their calls in the log. Assertions read those
 * entries back through ShadowLog by tag, so a check passes only if the activity forwarded the call
 * to the matching component. The tests cover the window setup, the SdkChannel returned by getSdk
 * and its ad config, lifecycle forwarding to both UnityPlayer and SDKPlatform, event injection,
 * and ending the process on back.
 */
package com.velmeria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Package-visible so that SdkChannelAdsTest can import it; returns true when any entry under
     * the tag has exactly msg.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    /**
     * Counts entries under the tag that start with prefix, for calls whose logged text carries
     * arguments.
     */
    private static long countLogs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    @Test
    public void startShowsUnityViewAndInitsChannelSdk() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(activity.getSdk() instanceof SdkChannel);
        // Under AdControlDTO's type+chance format, revive_reward is a reward video position with
        // chance 100.
        assertEquals("2+100", activity.getSdk().getAdPosValue("revive_reward"));
        assertTrue(logged("SDKPlatform", "initSDK"));
        assertTrue(logged("SDKAdPlatform", "showBanner 0"));
    }

    @Test
    public void lifecycleReachesUnityPlayerAndSdkPlatform() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Cycling through pause, stop, restart, start and resume makes every lifecycle callback
        // fire at least once before the checks.
        controller.pause().stop().restart().start().resume();
        activity.onActivityResult(7, 1, null);
        controller.newIntent(new Intent("again"));
        controller.configurationChange(new Configuration());
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // TRIM_MEMORY_UI_HIDDEN must not reach UnityPlayer.lowMemory, while
        // TRIM_MEMORY_RUNNING_CRITICAL, sent next, must.
        assertFalse(logged("UnityPlayer", "lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(logged("UnityPlayer", "lowMemory"));
        controller.windowFocusChanged(true);
        controller.pause().stop().destroy();

        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(call, logged("SDKPlatform", call));
        }
        assertTrue(logged("SDKPlatform", "onActivityResult 7 1"));
        for (String call : new String[]{"resume", "pause", "destroy", "windowFocusChanged true"}) {
            assertTrue(call, logged("UnityPlayer", call));
        }
        // newIntent and configurationChanged must each reach the player exactly once.
        assertEquals(1, countLogs("UnityPlayer", "newIntent"));
        // The activity's intent is replaced by the new one, so its action reads "again".
        assertEquals("again", activity.getIntent().getAction());
        assertEquals(1, countLogs("UnityPlayer", "configurationChanged"));
        assertTrue(((SdkChannel) activity.getSdk()).isShowFloatMenu);
    }

    @Test
    public void inputIsInjectedIntoUnityPlayer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);

        // Each handler returns true and injects the event into the player, four injections in all.
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This KeyEvent constructor builds an ACTION_MULTIPLE event that carries characters
        // instead of a key code.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "abc", 0, 0)));
        assertEquals(4, countLogs("UnityPlayer", "injectEvent"));
    }

    @Test
    public void backKeyExitsThroughChannelSdk() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Back is consumed: the channel SDK's exit is logged, the activity finishes and the
        // process is killed, the same two effects as AppTool.exitGameProcess.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logged("SDKPlatform", "exit"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
