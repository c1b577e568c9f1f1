/*
 * Posts runnables to the main looper through one shared Handler.
 */
package com.velmeria.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static Handler mainHandler;

    public static void init() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * init must run first; until then mainHandler is null and this call throws.
     */
    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
