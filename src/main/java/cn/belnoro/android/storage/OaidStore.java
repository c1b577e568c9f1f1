/*
 * Keeps the OAID string under key oaid; null until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class OaidStore extends ValueStore<String> {
    public OaidStore(Context context) {
        super("oaid", null);
    }
}
