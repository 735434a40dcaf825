/*
 * Deletes a named SharedPreferences file through the context after non-null checks on both
 * arguments, and returns the platform's boolean result.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class PreferencesDeleter {
    public static final boolean deletePreferences(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        return context.deleteSharedPreferences(name);
    }
}
