/*
 * Keeps a Boolean under key deviceInfoUploadSuccess; reads give false until put.
 */
package cn.belnoro.android.storage;

import android.content.Context;

public class UploadSuccessStore extends ValueStore<Boolean> {
    public UploadSuccessStore(Context context) {
        super("deviceInfoUploadSuccess", false);
    }
}
