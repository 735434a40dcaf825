/*
 * Counts started activities to detect when the app as a whole enters or leaves the foreground, and
 * reports this to the session's refresh throttle. Only the started and stopped callbacks act. The
 * other callbacks just check their arguments.
 */
package app.chat2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import throttle.RefreshThrottle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities started but not yet stopped. These callbacks never let it go below zero.
     */
    public int startedCount;
    public final ChatSession service;

    public ActivityTracker(ChatSession service) {
        this.service = service;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    /** The first started activity brings the app to the foreground. */
    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the change from zero to one acts: starting a second activity makes the count 2 and
        // does nothing. The throttle flags are set before maybeSyncUnread, so that call already
        // sees the foreground, unthrottled state.
        if (++this.startedCount == 1) {
            ChatSession service = this.service;
            RefreshThrottle throttle = service.refreshThrottle;
            throttle.foreground = true;
            throttle.throttled = false;
            service.maybeSyncUnread();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clamping stops an unmatched stop from driving the count to -1. A negative count would
        // make the next start reach 0 instead of 1, and the foreground change would be missed.
        int count = this.startedCount - 1;
        if (count < 0) {
            count = 0;
        }
        this.startedCount = count;
        // Leaving the foreground clears only the foreground flag. The throttled flag keeps its
        // value.
        if (count == 0) {
            this.service.refreshThrottle.foreground = false;
        }
    }
}
