package cn.belnoro.android.oaid.factory;

import android.content.Context;

import cn.belnoro.android.oaid.OaidSupplier;
import cn.belnoro.android.oaid.RomChecker;

/**
 * A vendor's OAID supplier, supported when the vendor's OAID service package is installed.
 */
class ServiceOaidSupplier implements OaidSupplier {
    private final Context context;
    private final String servicePackage;

    ServiceOaidSupplier(Context context, String servicePackage) {
        this.context = context;
        this.servicePackage = servicePackage;
    }

    @Override
    public boolean isSupported() {
        return RomChecker.hasPackage(context, servicePackage);
    }
}
