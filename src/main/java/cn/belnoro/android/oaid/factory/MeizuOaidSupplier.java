/*
 * Meizu supplier, with the same package check as FlymeOaidSupplier.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class MeizuOaidSupplier extends ServiceOaidSupplier {
    public MeizuOaidSupplier(Context context) {
        super(context, "com.meizu.flyme.openidsdk");
    }
}
