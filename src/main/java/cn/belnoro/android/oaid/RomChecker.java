/*
 * Detects the device's ROM with static checks: the brand checks compare a fixed lowercase name
 * with Build.MANUFACTURER and Build.BRAND, ignoring case, while the Legacy and Modern checks read
 * one vendor system property each through a reflective helper. That helper returns an empty string
 * on any failure, so none of these checks throws. The package checks ask the PackageManager
 * whether a given package is installed.
 */
package cn.belnoro.android.oaid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Tells the device's ROM from its Build manufacturer and brand, or from a vendor ROM's system
 * property, and whether an OAID service package is installed.
 */
public final class RomChecker {

    public static boolean isMiui() {
        return isBrand("xiaomi");
    }

    public static boolean isMiuiLegacy() {
        // A property counts as present only when non-empty; an unset key, or a failed reflective
        // call, gives the empty default and so false.
        return !systemProperty("ro.miui.ui.version.name").isEmpty();
    }

    public static boolean isHuawei() {
        return isBrand("huawei");
    }

    public static boolean isHuaweiLegacy() {
        return !systemProperty("ro.build.version.emui").isEmpty();
    }

    public static boolean isHonor() {
        return isBrand("honor");
    }

    public static boolean isOppo() {
        return isBrand("oppo");
    }

    public static boolean isVivo() {
        return isBrand("vivo");
    }

    public static boolean isVivoLegacy() {
        return !systemProperty("ro.vivo.os.version").isEmpty();
    }

    public static boolean isSamsung() {
        return isBrand("samsung");
    }

    public static boolean isAsus() {
        return isBrand("asus");
    }

    public static boolean isLenovo() {
        return isBrand("lenovo");
    }

    public static boolean isMeizu() {
        return isBrand("meizu");
    }

    public static boolean isMeizuLegacy() {
        // Unlike the other property checks, this one looks for "flyme" anywhere in the lowercased
        // display id; an empty property gives false.
        return systemProperty("ro.build.display.id").toLowerCase().contains("flyme");
    }

    public static boolean isMeizuModern() {
        return !systemProperty("ro.flyme.version.id").isEmpty();
    }

    public static boolean isZte() {
        return isBrand("zte");
    }

    /** Whether the generic OAID service is installed. */
    public static boolean isAvailable(Context context) {
        return hasPackage(context, "com.mdid.msa");
    }

    public static boolean hasPackage(Context context, String packageName) {
        try {
            // A null context gives false without touching the PackageManager; a missing package
            // throws NameNotFoundException, which is turned into false below.
            return context != null && context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isBrand(String name) {
        // Either field matching is enough, so a device whose manufacturer and brand differ can
        // pass two brand checks.
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    /** android.os.SystemProperties is hidden from apps, so it is reached by reflection. */
    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // SystemProperties.get(key, def) is invoked statically with an empty default, so an
            // unset key comes back as an empty string.
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            // Any failure, such as a missing class or an unreachable method, is treated as an
            // unset property.
            return "";
        }
    }
}
