/*
 * Keeps the login id string under key loginId; null until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class LoginIdStore extends ValueStore<String> {
    public LoginIdStore(Context context) {
        super("loginId", null);
    }
}
