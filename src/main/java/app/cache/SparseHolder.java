package app.cache;

import android.util.SparseArray;

public final class SparseHolder {

    /**
     * The reference is final, but the array's contents stay mutable.
     */
    public final SparseArray entries = new SparseArray();

}
