/*
 * Samsung supplier, supported once com.samsung.android.deviceidservice is installed on the device.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class SamsungOaidSupplier extends ServiceOaidSupplier {
    public SamsungOaidSupplier(Context context) {
        super(context, "com.samsung.android.deviceidservice");
    }
}
