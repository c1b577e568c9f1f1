package cn.belnoro.android.oaid.factory;

import cn.belnoro.android.oaid.OaidSupplier;

/**
 * Stands for a device with no OAID service.
 */
public class DefaultOaidSupplier implements OaidSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }
}
