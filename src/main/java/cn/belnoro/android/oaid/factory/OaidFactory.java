/*
 * Picks one OAID supplier for the device by running ROM checks in a fixed order, then caches it in
 * a static field, so later calls return the same object whatever context they pass. If no check
 * matches, or the chosen supplier reports it is not supported, a DefaultOaidSupplier is cached and
 * returned instead. As a result, getOaidProvider never returns null and detection runs only on the
 * first call.
 */
package cn.belnoro.android.oaid.factory;

import android.app.Application;
import android.content.Context;

import cn.belnoro.android.oaid.OaidSupplier;
import cn.belnoro.android.oaid.RomChecker;
import cn.belnoro.android.utils.GELog;

public final class OaidFactory {
    private static OaidSupplier cachedProvider;

    public static OaidSupplier getOaidProvider(Context context) {
        // The supplier is kept in a static field, so it is built from the application context
        // rather than an Activity or other short-lived context.
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        // After the first call, the context argument is ignored.
        if (cachedProvider != null) {
            return cachedProvider;
        }

        cachedProvider = createOaidProvider(context);
        // The fallback is cached as well, so an unsupported device is not probed again on later
        // calls.
        if (cachedProvider == null || !cachedProvider.isSupported()) {
            cachedProvider = new DefaultOaidSupplier();
        } else {
            GELog.i("GE.OAIDFactory", "Manufacturer interface has been found: " + cachedProvider.getClass().getName());
        }

        return cachedProvider;
    }

    private static OaidSupplier createOaidProvider(Context context) {
        // The first match wins, so order matters. For example, a device passing both isMeizu and
        // isMeizuModern gets a FlymeOaidSupplier, not a MeizuOaidSupplier.
        if (RomChecker.isMiui() || RomChecker.isMiuiLegacy()) {
            return new MiuiOaidSupplier(context);
        }
        if (RomChecker.isHuawei() || RomChecker.isHuaweiLegacy() || RomChecker.isHonor()) {
            return new HuaweiOaidSupplier(context);
        }
        if (RomChecker.isOppo()) {
            return new OppoOaidSupplier(context);
        }
        if (RomChecker.isVivo() || RomChecker.isVivoLegacy()) {
            return new VivoOaidSupplier(context);
        }
        if (RomChecker.isSamsung()) {
            return new SamsungOaidSupplier(context);
        }
        if (RomChecker.isAsus()) {
            return new AsusOaidSupplier(context);
        }
        if (RomChecker.isLenovo()) {
            return new LenovoOaidSupplier(context);
        }
        if (RomChecker.isMeizu()) {
            return new FlymeOaidSupplier(context);
        }
        if (RomChecker.isMeizuLegacy() || RomChecker.isMeizuModern()) {
            return new MeizuOaidSupplier(context);
        }
        if (RomChecker.isZte()) {
            return new ZteOaidSupplier(context);
        }
        // The generic check runs only after every vendor check has failed. Returning null tells
        // the caller that nothing matched.
        if (RomChecker.isAvailable(context)) {
            return new GenericOaidSupplier(context);
        }

        return null;
    }
}
