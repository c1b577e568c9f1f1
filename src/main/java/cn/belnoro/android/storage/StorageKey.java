/*
 * Names each value that a PreferenceStore subclass can map to a ValueStore.
 */
package cn.belnoro.android.storage;

public enum StorageKey {
    LOGIN_ID,
    RANDOM_ID,
    LAST_INSTALL,
    DEVICE_ID,
    USER_TOKEN,
    CLIENT_ID,
    DEVICE_INFO_UPLOAD_SUCCESS,
    IMEI,
    OAID
}
