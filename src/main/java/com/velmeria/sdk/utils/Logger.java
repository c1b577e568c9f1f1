/*
 * Logs debug messages under the fixed tag VelmeriaSdk, which the tests check.
 */
package com.velmeria.sdk.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "VelmeriaSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
