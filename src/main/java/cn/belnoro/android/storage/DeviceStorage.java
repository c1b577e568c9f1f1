/*
 * Exposes one process-wide AnalyseStorage through typed getters and setters. Each method maps to a
 * single StorageKey and passes through to the store's get or put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

/**
 * Singleton access to persistent device data held in the AnalyseStorage
 */
public class DeviceStorage {

    private static DeviceStorage instance;
    private final AnalyseStorage store;
    private static final Object lock = new Object();

    private DeviceStorage(Context appContext) {
        store = new AnalyseStorage(appContext);
    }

    /**
     * Uses double-checked locking on the class object. Only the first caller's context is used to
     * build the storage, and later arguments are ignored.
     */
    public static DeviceStorage getInstance(Context instanceContext) {
        if (instance == null) {
            synchronized (DeviceStorage.class) {
                if (instance == null) {
                    instance = new DeviceStorage(instanceContext);
                }
            }
        }
        return instance;
    }

    public String getClientId() {
        return store.get(StorageKey.CLIENT_ID);
    }

    public void setLastInstall(Long firstInstall) {
        store.put(StorageKey.LAST_INSTALL, firstInstall);
    }

    public void setClientId(String clientId) {
        store.put(StorageKey.CLIENT_ID, clientId);
    }

    public void setDeviceInfoUploadSuccess(boolean isUploadSuccess) {
        store.put(StorageKey.DEVICE_INFO_UPLOAD_SUCCESS, isUploadSuccess);
    }

    public String getImei() {
        return store.get(StorageKey.IMEI);
    }

    public void setImei(String imei) {
        store.put(StorageKey.IMEI, imei);
    }

    public Long getLastInstall() {
        return store.get(StorageKey.LAST_INSTALL);
    }

    public void setOaid(String oaid) {
        store.put(StorageKey.OAID, oaid);
    }

    public String getOaid() {
        return store.get(StorageKey.OAID);
    }

    public void setDeviceId(String deviceId) {
        store.put(StorageKey.DEVICE_ID, deviceId);
    }
    public String getDeviceId() {
        return store.get(StorageKey.DEVICE_ID);
    }
    /**
     * Only this read is serialized, on a private lock separate from the class lock used by
     * getInstance. The other accessors take no lock here.
     */
    public String getRandomId() {
        synchronized (lock) {
            return store.get(StorageKey.RANDOM_ID);
        }
    }
}
