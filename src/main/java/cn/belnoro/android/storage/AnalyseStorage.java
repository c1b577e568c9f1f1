/*
 * Gives PreferenceStore one value store per StorageKey, all created with the same context under
 * the preference name "com.gravityengine.analyse". createStores builds the nine stores, and
 * getStore maps a key to the matching one.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class AnalyseStorage extends PreferenceStore {

    private RandomIdStore randomIdStore;
    private ClientIdStore clientIdStore;
    private UserTokenStore userTokenStore;
    private LoginIdStore loginIdStore;
    private LastInstallStore lastInstallStore;
    private DeviceIdStore deviceIdStore;
    private UploadSuccessStore uploadSuccessStore;
    private ImeiStore imeiStore;

    private OaidStore oaidStore;

    public AnalyseStorage(Context context) {
        // This name is handed to PreferenceStore and is shared by every store this class creates.
        super(context, "com.gravityengine.analyse");
    }

    /**
     * The store fields stay null until this runs, so getStore returns null for any key looked up
     * before then.
     */
    @Override
    protected void createStores() {
        randomIdStore = new RandomIdStore(context);
        loginIdStore = new LoginIdStore(context);
        lastInstallStore = new LastInstallStore(context);
        deviceIdStore = new DeviceIdStore(context);
        userTokenStore = new UserTokenStore(context);
        clientIdStore = new ClientIdStore(context);
        uploadSuccessStore = new UploadSuccessStore(context);
        imeiStore = new ImeiStore(context);
        oaidStore = new OaidStore(context);
    }

    @Override
    protected <T> ValueStore<T> getStore(StorageKey key) {
        // The raw type makes the return an unchecked cast. The caller's T must match what the
        // store holds, as when DeviceStorage reads LAST_INSTALL as a Long.
        ValueStore store;
        switch (key) {
            case LOGIN_ID:
                store = loginIdStore;
                break;
            case RANDOM_ID:
                store = randomIdStore;
                break;
            case LAST_INSTALL:
                store = lastInstallStore;
                break;
            case DEVICE_ID:
                store = deviceIdStore;
                break;
            case USER_TOKEN:
                store = userTokenStore;
                break;
            case CLIENT_ID:
                store = clientIdStore;
                break;
            case DEVICE_INFO_UPLOAD_SUCCESS:
                store = uploadSuccessStore;
                break;
            case IMEI:
                store = imeiStore;
                break;
            case OAID:
                store = oaidStore;
                break;
            // Any key not listed here maps to no store.
            default:
                store = null;
        }
        return store;
    }

}
