/*
 * Generic supplier, supported once com.mdid.msa is installed on the device.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class GenericOaidSupplier extends ServiceOaidSupplier {
    public GenericOaidSupplier(Context context) {
        super(context, "com.mdid.msa");
    }
}
