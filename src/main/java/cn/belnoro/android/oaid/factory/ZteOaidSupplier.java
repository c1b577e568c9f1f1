/*
 * ZTE supplier, with the same package check as GenericOaidSupplier.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class ZteOaidSupplier extends ServiceOaidSupplier {
    public ZteOaidSupplier(Context context) {
        super(context, "com.mdid.msa");
    }
}
