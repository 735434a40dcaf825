package app.prefs;

import A7.k_2;

import android.content.Context;

public abstract class PreferencesDeleter {
    public static final boolean deletePreferences(Context context, String name) {
        k_2.f(context, "context");
        k_2.f(name, "name");
        // Returns the platform result for deleting the named preferences file.
        return context.deleteSharedPreferences(name);
    }
}
