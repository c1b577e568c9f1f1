/*
 * Robolectric tests for DeviceStorage, a singleton whose static instance field the @Before method
 * nulls before calling getInstance. They check that the typed setters read back, and that a
 * separately built AnalyseStorage over the same preferences sees the same values through
 * StorageKey. They also check that the random id is made once and then kept, and that unset keys
 * give each store's default.
 */
package cn.belnoro.android.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DeviceStorage storage;

    @Before
    public void newSingleton() throws Exception {
        Field instance = DeviceStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The static field is cleared before getInstance, so each test starts from its own call.
        instance.set(null, null);
        storage = DeviceStorage.getInstance(context);
    }

    @Test
    public void valuesReadBackAndPersist() {
        storage.setClientId("client-1");
        storage.setDeviceId("device-1");
        storage.setImei("imei-1");
        storage.setOaid("oaid-1");
        // The timestamp is a Long, so ValueStore writes it with putLong and it reads back as a
        // Long.
        storage.setLastInstall(1700000000000L);
        storage.setDeviceInfoUploadSuccess(true);

        assertEquals("client-1", storage.getClientId());
        assertEquals("device-1", storage.getDeviceId());
        assertEquals("imei-1", storage.getImei());
        assertEquals("oaid-1", storage.getOaid());
        assertEquals(Long.valueOf(1700000000000L), storage.getLastInstall());
        // A new AnalyseStorage reads the values written through storage, which shows that both
        // share one preferences file.
        AnalyseStorage reopened = new AnalyseStorage(context);
        assertEquals("client-1", reopened.get(StorageKey.CLIENT_ID));
        assertEquals(Long.valueOf(1700000000000L), reopened.get(StorageKey.LAST_INSTALL));
        assertEquals(true, reopened.get(StorageKey.DEVICE_INFO_UPLOAD_SUCCESS));
    }

    @Test
    public void randomIdIsMadeOnceThenKept() {
        String randomId = storage.getRandomId();
        assertNotNull(randomId);
        // The second read finds the saved UUID instead of making a new one, because
        // RandomIdStore.get generates an id only when the stored value is null.
        assertEquals(randomId, storage.getRandomId());
        assertEquals(randomId, new AnalyseStorage(context).get(StorageKey.RANDOM_ID));
    }

    @Test
    public void unsetKeysGiveTheirStoresDefault() {
        AnalyseStorage analyseStorage = new AnalyseStorage(context);
        assertNull(storage.getClientId());
        assertEquals(Long.valueOf(0L), storage.getLastInstall());
        // The defaults come from the store constructors: null for strings, 0L for the last install
        // and false for the upload flag.
        assertFalse(analyseStorage.<Boolean>get(StorageKey.DEVICE_INFO_UPLOAD_SUCCESS));
        assertNull(analyseStorage.get(StorageKey.USER_TOKEN));
    }
}
