/*
 * Lenovo supplier, supported once com.zui.deviceidservice is installed on the device.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class LenovoOaidSupplier extends ServiceOaidSupplier {
    public LenovoOaidSupplier(Context context) {
        super(context, "com.zui.deviceidservice");
    }
}
