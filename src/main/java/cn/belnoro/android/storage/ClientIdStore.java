/*
 * Keeps the client id string under key clientId; null until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class ClientIdStore extends ValueStore<String> {
    public ClientIdStore(Context context) {
        super("clientId", null);
    }
}
