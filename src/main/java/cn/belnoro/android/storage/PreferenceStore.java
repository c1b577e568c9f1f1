/*
 * Routes each StorageKey get or put to the ValueStore that the subclass returns for it, over a
 * private-mode SharedPreferences file opened once in the constructor.
 */
package cn.belnoro.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values under StorageKeys in the SharedPreferences of the given name, each through its store.
 */
public abstract class PreferenceStore {
    protected final Context context;
    private final SharedPreferences preferences;

    protected PreferenceStore(Context context, String name) {
        this.context = context;
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // createStores runs inside this constructor, before any subclass field initializers, so a
        // subclass cannot rely on its own initialized fields there.
        createStores();
    }

    protected abstract void createStores();

    protected abstract <T> ValueStore<T> getStore(StorageKey key);

    public <T> T get(StorageKey key) {
        return this.<T>getStore(key).get(preferences);
    }

    public <T> void put(StorageKey key, T value) {
        this.<T>getStore(key).put(preferences, value);
    }
}
