/*
 * Passes info messages straight to android.util.Log under the caller's tag.
 */
package cn.belnoro.android.utils;

import android.util.Log;

public class GELog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
