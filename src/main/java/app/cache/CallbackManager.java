package app.cache;

import android.content.Intent;
import android.util.SparseArray;

import app.holder.LoginResultCallback;

public final class CallbackManager {

    /**
     * The reference is final, but the array's contents stay mutable.
     */
    public final SparseArray callbacks = new SparseArray();

    /** Hands the result to the callback registered for requestCode; false when there is none. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginResultCallback callback = (LoginResultCallback) callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
