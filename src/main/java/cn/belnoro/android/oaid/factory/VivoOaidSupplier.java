/*
 * Vivo supplier, supported once com.vivo.vms is installed on the device.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class VivoOaidSupplier extends ServiceOaidSupplier {
    public VivoOaidSupplier(Context context) {
        super(context, "com.vivo.vms");
    }
}
