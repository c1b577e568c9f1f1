/*
 * Oppo supplier, supported once com.heytap.openid is installed on the device.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class OppoOaidSupplier extends ServiceOaidSupplier {
    public OppoOaidSupplier(Context context) {
        super(context, "com.heytap.openid");
    }
}
