/*
 * Pairs a SharedPreferences instance with a set of keys. Prefs must be non-null, but keys is
 * stored unchecked and may be null.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {

    public final SharedPreferences prefs;
    public final Set keys;

    public PrefsSnapshot(SharedPreferences prefs, Set keys) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }
}
