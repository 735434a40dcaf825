package app.prefs;

import A7.k_2;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {

    public final SharedPreferences prefs;
    public final Set keys;

    public PrefsSnapshot(SharedPreferences prefs, Set set) {
        // Only prefs is checked; keys is stored as given and may be null.
        k_2.f(prefs, "prefs");
        this.prefs = prefs;
        this.keys = set;
    }
}
