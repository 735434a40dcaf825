/*
 * Keeps a view in its place on screen while window insets animate, then slides it to its new
 * layout position as the keyboard moves. onPrepare records the view's screen Y before the layout
 * change. onStart sets an offset that cancels the jump. onProgress eases that offset toward zero
 * along the IME animation, and onEnd clears it. The callbacks must arrive in that order, since
 * each uses a value stored by the one before.
 */
package app.ui2;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class InsetsTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final int[] location = new int[2];
    public int startY;
    public int translationY;
    public final View view;

    public InsetsTranslationCallback(View view) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation callbacks are not passed on to
        // this view's children.
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        // Clears the offset even when the last progress step did not reach fraction 1, so the view
        // ends at its laid-out position.
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.location);
        // Records the screen Y before the layout changes, and onStart measures against it.
        this.startY = this.location[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // only follow the animation that moves the keyboard (IME) inset
            if ((animation.getTypeMask() & 8) != 0) {
                // Moves the offset from translationY at fraction 0 to 0 at fraction 1. With an
                // offset of 300 and a fraction of 0.5, the view sits 150 px from its new position.
                this.view.setTranslationY(AnimationUtils.lerp(this.translationY, 0, animation.getInterpolatedFraction()));
                break;
            }
        }
        // The insets are returned unchanged, so this callback consumes none of them.
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.location);
        // The view was at screen Y 900 before the layout and is at 600 after it, so the offset is
        // 300. That puts it back where it was on screen.
        this.translationY = this.startY - this.location[1];
        this.view.setTranslationY(this.translationY);
        return bounds;
    }
}
