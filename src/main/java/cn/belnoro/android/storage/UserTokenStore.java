/*
 * Keeps the user token string under key userToken; null until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class UserTokenStore extends ValueStore<String> {
    public UserTokenStore(Context context) {
        super("userToken", null);
    }
}
