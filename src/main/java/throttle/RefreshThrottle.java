package throttle;

/** Whether the app is in the foreground, and whether the unread count was synced since it came there. */
public final class RefreshThrottle {
    public volatile boolean foreground;
    public volatile boolean throttled;
}
