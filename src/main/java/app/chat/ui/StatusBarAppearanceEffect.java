/*
 * Sets the system bar appearance of the activity's window to match the palette: light bars for a
 * light palette, and light bars turned off for a dark one. Each invocation builds a controller
 * from the activity's current window and the stored view and applies the choice again.
 */
package app.chat.ui;

import kotlin.Unit;

import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.functions.Function0;

import android.os.Build;
import android.view.View;
import android.view.Window;

import org.elnelio.chat.ui.NeoChatActivity;

public final class StatusBarAppearanceEffect implements Function0
{
    public final NeoChatActivity activity;
    public final View view;
    public final ChatPalette palette;

    public StatusBarAppearanceEffect(NeoChatActivity activity, View view, ChatPalette palette)
    {
        this.activity = activity;
        this.view = view;
        this.palette = palette;
    }

    @Override
    public final Object invoke()
    {
        WindowInsetsControllerCompat controller;
        boolean dark = this.palette.dark;
        // The window is fetched on each call rather than stored, so the activity's current window
        // is the one changed.
        Window window = this.activity.getWindow();
        View view = this.view;
        int apiLevel  = Build.VERSION.SDK_INT;
        if (apiLevel >= 35)
        {
            controller = new WindowInsetsControllerCompat(window, view);
        }
        else
        {
            if (apiLevel >= 30)
            {
                controller = new WindowInsetsControllerCompat(window, view);
            }
            else
            {
                if (apiLevel >= 26)
                {
                    controller = new WindowInsetsControllerCompat(window, view);
                }
                else
                {
                    controller = new WindowInsetsControllerCompat(window, view);
                }
            }
        }

        // Light system bars when the palette is not dark
        controller.setAppearanceLightStatusBars(!dark);
        // true asks for dark icons suited to a light bar background, and both bars always get the
        // same setting.
        controller.setAppearanceLightNavigationBars(!dark);
        return Unit.INSTANCE;
    }
}
