package app.chat2;

/**
 * This only logs; nothing else happens on a failed connect.
 */
public final class LiveChannelRetryHandler implements b7.a_2 {

    @Override
    public final void a(Object[] args) {
        SupportLog.debug("Acme Chat: live channel could not connect; retrying");
    }
}
