package com.velmeria.tools;

import android.app.Activity;
import android.os.Process;

public class AppTool {
    /** Finishes the game's activity and ends its process. */
    public static void exitGameProcess(Activity activity) {
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
