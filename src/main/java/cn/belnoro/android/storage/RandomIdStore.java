package cn.belnoro.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id, made and saved on the first read, then the same on every read.
 */
public class RandomIdStore extends ValueStore<String> {
    public RandomIdStore(Context context) {
        super("randomId", null);
    }

    @Override
    public String get(SharedPreferences preferences) {
        String randomId = super.get(preferences);
        if (randomId == null) {
            randomId = UUID.randomUUID().toString();
            put(preferences, randomId);
        }
        return randomId;
    }
}
