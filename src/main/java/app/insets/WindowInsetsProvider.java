/*
 * Reads the current window's insets from the context's WindowManager and returns them as AndroidX
 * WindowInsetsCompat, through one shared instance.
 */
package app.insets;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsProvider {

    public static final WindowInsetsProvider INSTANCE = new WindowInsetsProvider();

    public final WindowInsetsCompat getCurrentInsets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // getCurrentWindowMetrics needs API level 30 or later.
        WindowInsets windowInsets = windowManager.getCurrentWindowMetrics().getWindowInsets();
        Intrinsics.checkNotNullExpressionValue(windowInsets, "context.getSystemService…indowMetrics.windowInsets");

        // A null view means no root-view data is copied into the result.
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
    }

}
