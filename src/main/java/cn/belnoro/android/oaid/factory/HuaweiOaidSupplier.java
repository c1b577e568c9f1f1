/*
 * Huawei supplier, supported once com.huawei.hwid is installed on the device.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class HuaweiOaidSupplier extends ServiceOaidSupplier {
    public HuaweiOaidSupplier(Context context) {
        super(context, "com.huawei.hwid");
    }
}
