/*
 * Keeps a Long under key lastInstall; reads give 0 until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class LastInstallStore extends ValueStore<Long> {
    public LastInstallStore(Context context) {
        super("lastInstall", 0L);
    }
}
