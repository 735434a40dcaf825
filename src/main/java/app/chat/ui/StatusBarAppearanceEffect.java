package app.chat.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;

import j1.p0_2;
import j1.q0_2;
import j1.r0;
import j1.s0_2;

import org.elnelio.chat.ui.NeoChatActivity;

/**
 * Sets the system bar appearance from palette.dark. The controller class is chosen by API level:
 * 35 and up, 30–34, 26–29, below 26.
 */
public final class StatusBarAppearanceEffect implements z7.a_2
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
    public final Object b()
    {
        L1.h controller;
        boolean dark = this.palette.dark;
        Window window = this.activity.getWindow();
        S1.k_2 viewHelper = new S1.k_2(this.view);
        int apiLevel  = Build.VERSION.SDK_INT;
        // Thresholds are tested from highest to lowest. Reordering them would give newer devices a
        // controller meant for older levels.
        if (apiLevel >= 35)
        {
            controller = new s0_2(window, viewHelper);
        }
        else
        {
            if (apiLevel >= 30)
            {
                controller = new r0(window, viewHelper);
            }
            else
            {
                if (apiLevel >= 26)
                {
                    controller = new q0_2(window, viewHelper);
                }
                else
                {
                    controller = new p0_2(window, viewHelper);
                }
            }
        }

        // Light system bars when the palette is not dark
        controller.Q(!dark);
        controller.P(!dark);
        return m7.B_2.a;
    }
}
