/*
 * Lives in Material's behavior package so it can read SwipeDismissBehavior's package-private
 * fields directly. It uses reflection for the two members that are private to the behavior. Every
 * method takes the behavior instance to act on. The reflective methods turn any lookup or access
 * failure into an IllegalStateException, so a library whose private names differ fails loudly at
 * the call.
 */
package com.google.android.material.behavior;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;
import java.lang.reflect.Field;

/**
 * Reaches the package-private state of Material's SwipeDismissBehavior for app.swipe.SwipeDragCallback, a copy of
 * the behavior's own drag callback that lived in this package.
 */
public final class SwipeDismissAccess {
    /**
     * No instances; every member is static.
     */
    private SwipeDismissAccess() {
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static float alphaStartSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior<?> behavior) {
        return behavior.alphaEndSwipeDistance;
    }

    /** The runnable's class is private to the behavior. */
    public static Runnable settleRunnable(SwipeDismissBehavior<?> behavior, View view, boolean dismiss) {
        try {
            // The nested class is loaded by its binary name, Outer$SettleRunnable. Its constructor
            // takes the behavior first, then the view and the dismiss flag.
            java.lang.reflect.Constructor<?> make = Class.forName(SwipeDismissBehavior.class.getName() + "$SettleRunnable")
                    .getDeclaredConstructor(SwipeDismissBehavior.class, View.class, boolean.class);
            make.setAccessible(true);
            return (Runnable) make.newInstance(behavior, view, dismiss);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The flag is private to the behavior. */
    public static void setRequestingDisallowInterceptTouchEvent(SwipeDismissBehavior<?> behavior, boolean requesting) {
        try {
            // The field is found by name on SwipeDismissBehavior itself, so the lookup fails if
            // the library renames it.
            Field field = SwipeDismissBehavior.class.getDeclaredField("requestingDisallowInterceptTouchEvent");
            field.setAccessible(true);
            field.setBoolean(behavior, requesting);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
