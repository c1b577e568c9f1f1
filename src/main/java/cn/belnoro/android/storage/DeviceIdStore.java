/*
 * Keeps the device id string under key deviceId; null until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class DeviceIdStore extends ValueStore<String> {
    public DeviceIdStore(Context context) {
        super("deviceId", null);
    }
}
