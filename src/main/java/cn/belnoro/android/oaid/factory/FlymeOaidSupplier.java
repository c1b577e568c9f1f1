/*
 * Flyme supplier, with the same package check as MeizuOaidSupplier.
 */
package cn.belnoro.android.oaid.factory;

import android.content.Context;

public class FlymeOaidSupplier extends ServiceOaidSupplier {
    public FlymeOaidSupplier(Context context) {
        super(context, "com.meizu.flyme.openidsdk");
    }
}
