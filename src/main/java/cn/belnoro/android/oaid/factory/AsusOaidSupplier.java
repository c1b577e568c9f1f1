/*
 * Asus supplier, supported once com.asus.msa.SupplementaryDID is installed on the device.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class AsusOaidSupplier extends ServiceOaidSupplier {
    public AsusOaidSupplier(Context context) {
        super(context, "com.asus.msa.SupplementaryDID");
    }
}
