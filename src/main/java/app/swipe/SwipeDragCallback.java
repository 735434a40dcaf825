/*
 * ViewDragHelper callback for a SwipeDismissBehavior. It captures a view, records its left edge as
 * the swipe origin, clamps horizontal movement to the allowed side or sides, and fades the view
 * with distance. On release it either settles the view back or slides it off and reports
 * dismissal. Behaviour settings and the drag helper are read through SwipeDismissAccess. Capture
 * sets startLeft and activePointerId, which the later position, release and clamp callbacks depend
 * on.
 */
package app.swipe;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDragCallback extends ViewDragHelper.Callback {

    /**
     * Left edge at capture. Distance, clamp bounds and settle targets are all measured from it.
     */
    public int startLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * Holds INVALID_POINTER while no drag is captured.
     */
    public int activePointerId;

    public SwipeDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // The full width lets the helper treat horizontal drags as possible for this view.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // requestingDisallowInterceptTouchEvent is true only for the duration of the request.
            SwipeDismissAccess.setRequestingDisallowInterceptTouchEvent(swipeDismissBehavior, true);
            // Stops ancestors from intercepting the touch stream while this view is being dragged.
            parent.requestDisallowInterceptTouchEvent(true);
            SwipeDismissAccess.setRequestingDisallowInterceptTouchEvent(swipeDismissBehavior, false);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Alpha is 1 up to fadeStart, 0 from fadeEnd, linear between. Example: width 200, start 0.1,
        // end 0.6 give 20 and 120; a distance of 70 gives alpha 0.5.
        float fadeStart = SwipeDismissAccess.alphaStartSwipeDistance(swipeDismissBehavior) * width;
        float fadeEnd = view.getWidth() * SwipeDismissAccess.alphaEndSwipeDistance(swipeDismissBehavior);
        float distance = Math.abs(left - this.startLeft);
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // Releasing frees capture for any pointer.
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean dismiss;
        int targetLeft;
        // A fling decides by its direction alone, however far the view has moved.
        if (xVelocity != 0.0f) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = SwipeDismissAccess.swipeDirection(swipeDismissBehavior);
            // ANY always dismisses. START_TO_END needs velocity toward the end (positive in LTR,
            // negative in RTL), END_TO_START needs the reverse, and any other direction value
            // never dismisses.
            dismiss = swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY || !(swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                    ? (isRtl ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f))
                    : (swipeDirection != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START || (isRtl ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f))));
        } else {
            // Without a fling, the view is dismissed once it has moved at least half its width.
            // Example: width 201 rounds 100.5 to 101, so 101 pixels are needed.
            dismiss = Math.abs(view.getLeft() - this.startLeft) >= Math.round(view.getWidth() * 0.5f);
        }
        if (dismiss) {
            // Leftward flings leave to the left; otherwise the side the view sits on picks the
            // exit. Example: startLeft 0, width 200, left 120 and no velocity give target 200.
            if (xVelocity < 0.0f) {
                targetLeft = this.startLeft - width;
            } else if (view.getLeft() >= this.startLeft) {
                targetLeft = this.startLeft + width;
            } else {
                targetLeft = this.startLeft - width;
            }
        } else {
            // Not dismissed, so the view settles back to the origin.
            targetLeft = this.startLeft;
        }
        // The settle runnable is posted only when settleCapturedViewAt returns true.
        if (SwipeDismissAccess.viewDragHelper(swipeDismissBehavior).settleCapturedViewAt(targetLeft, view.getTop())) {
            ViewCompat.postOnAnimation(view, SwipeDismissAccess.settleRunnable(swipeDismissBehavior, view, dismiss));
        } else if (dismiss && swipeDismissBehavior.getListener() != null) {
            // Already at the target: nothing to animate, so the dismissal is reported now.
            swipeDismissBehavior.getListener().onDismiss(view);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int current = this.activePointerId;
        // Capture is allowed only when no pointer is held or it is the same one, and
        // canSwipeDismissView agrees.
        return (current == ViewDragHelper.INVALID_POINTER || current == pointerId) && this.behavior.canSwipeDismissView(view);
    }

    /**
     * Keeps left within one width of startLeft on the allowed side, or on both sides for any
     * direction other than the two one-sided ones. Example: startLeft 0 and width 200 with
     * START_TO_END allow 0..200 in LTR and -200..0 in RTL.
     */
    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        int max;
        int min;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = SwipeDismissAccess.swipeDirection(this.behavior);
        if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = this.startLeft - view.getWidth();
                max = this.startLeft;
            } else {
                max = view.getWidth() + this.startLeft;
                min = this.startLeft;
            }
        } else if (swipeDirection != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            min = this.startLeft - view.getWidth();
            max = view.getWidth() + this.startLeft;
        } else if (isRtl) {
            min = this.startLeft;
            max = view.getWidth() + this.startLeft;
        } else {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Vertical movement is pinned to the current top.
        return view.getTop();
    }
}
