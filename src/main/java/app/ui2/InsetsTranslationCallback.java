package app.ui2;

import K3.r_2;

import a8.c_2;

import android.view.View;

import j1.X_2;
import j1.o0_2;

import java.util.List;

/**
 * Holds the view at its recorded screen position while insets change, then drives its translation
 * back toward zero.
 */
public final class InsetsTranslationCallback extends c_2 {
    public final int[] location = new int[2];
    public int startY;
    public int translationY;
    public final View view;

    public InsetsTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void d(X_2 animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void e() {
        View view = this.view;
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        // Records the screen Y before the layout changes, and g measures against it.
        this.startY = iArr[1];
    }

    @Override
    public final o0_2 f(o0_2 insets, List runningAnimations) {
        for (X_2 animation : (List<X_2>) runningAnimations) {
            // only follow the animation that moves the keyboard (IME) inset
            if ((animation.a.c() & 8) != 0) {
                // The break means only the first matching animation moves the view.
                this.view.setTranslationY(r5.a_2.c(animation.a.b(), this.translationY, 0));
                break;
            }
        }
        return insets;
    }

    @Override
    public final r_2 g(r_2 bounds) {
        View view = this.view;
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        int i6 = iArr[1];
        // For example, starting at 900 and landing at 600 gives 300, which puts the view back
        // where it was.
        this.translationY = this.startY - i6;
        view.setTranslationY(this.translationY);
        return bounds;
    }
}
