/*
 * Keeps the IMEI string under key imei; null until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class ImeiStore extends ValueStore<String> {
    public ImeiStore(Context context) {
        super("imei", null);
    }
}
