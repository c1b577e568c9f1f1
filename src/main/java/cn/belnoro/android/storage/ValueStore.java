/*
 * Reads one preference key, falling back to defaultValue, and writes it with the Editor putter
 * that matches the value's runtime type.
 */
package cn.belnoro.android.storage;

import android.content.SharedPreferences;

/**
 * One value, kept under its own key in the SharedPreferences; defaultValue until one is put.
 */
public class ValueStore<T> {
    private final String key;
    private final T defaultValue;

    protected ValueStore(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get(SharedPreferences preferences) {
        // Reading through getAll avoids picking a typed getter, so Long, Boolean and String values
        // all come back as they were stored.
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public void put(SharedPreferences preferences, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, but later reads through the same
        // SharedPreferences already see the value.
        editor.apply();
    }
}
