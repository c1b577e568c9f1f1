package cn.belnoro.android.oaid.factory;

import android.content.Context;

import cn.belnoro.android.oaid.OaidSupplier;

/**
 * MIUI serves the OAID from a class in its framework rather than from an app.
 */
public class MiuiOaidSupplier implements OaidSupplier {
    public MiuiOaidSupplier(Context context) {
    }

    @Override
    public boolean isSupported() {
        try {
            Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
