/*
 * Logs a debug message each time the live channel fails to connect; its arguments are ignored.
 */
package app.chat2;

public final class LiveChannelRetryHandler implements io.socket.emitter.Emitter.Listener {

    @Override
    public final void call(Object... args) {
        SupportLog.debug("Acme Chat: live channel could not connect; retrying");
    }
}
