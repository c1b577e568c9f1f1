/*
 * Robolectric tests of OaidFactory.getOaidProvider. They set a fake manufacturer, brand, system
 * properties and installed packages, then check which OaidSupplier class comes back. OaidFactory
 * keeps its pick in a static cachedProvider field, and the @Before method nulls that field by
 * reflection so each test chooses afresh.
 */
package cn.belnoro.android.oaid.factory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OaidFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearCache() throws Exception {
        Field cached = OaidFactory.class.getDeclaredField("cachedProvider");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Installing on the shadow PackageManager makes getPackageInfo find the name, which is
        // what RomChecker.hasPackage checks.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private Class<?> pick() {
        return OaidFactory.getOaidProvider(context).getClass();
    }

    @Test
    public void vendorRomWithServiceGetsItsSupplierAndKeepsIt() {
        ShadowBuild.setManufacturer("samsung");
        install("com.samsung.android.deviceidservice");
        assertEquals(SamsungOaidSupplier.class, pick());

        ShadowBuild.setManufacturer("unknown");
        // With the manufacturer changed after the first pick, Samsung still comes back, which
        // shows the cached provider is reused.
        assertEquals(SamsungOaidSupplier.class, pick());
    }

    @Test
    public void legacyRomIsToldBySystemProperty() {
        // No brand is set here, so only the EMUI property marks the device as Huawei.
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_9.1");
        install("com.huawei.hwid");
        assertEquals(HuaweiOaidSupplier.class, pick());
    }

    @Test
    public void vendorRomWithoutServiceGetsDefault() {
        ShadowBuild.setBrand("OPPO");
        // With OPPO set as the brand but com.heytap.openid not installed, the test expects the
        // default supplier.
        assertEquals(DefaultOaidSupplier.class, pick());
    }

    @Test
    public void plainDeviceGetsGenericServiceOrDefault() throws Exception {
        assertEquals(DefaultOaidSupplier.class, pick());
        // The cache is cleared mid-test so that the second pick sees the newly installed generic
        // package.
        clearCache();
        install("com.mdid.msa");
        assertEquals(GenericOaidSupplier.class, pick());
    }
}
