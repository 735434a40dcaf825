/*
 * Builds MainActivity under Robolectric and sends method calls into its Flutter engine's binary
 * messenger on a named channel, recording each reply in an Answer. send returns the Answer at
 * once. A reply that comes later, such as one after an activity result, fills value when it
 * arrives.
 */
package com.neo1touch.app;

import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.robolectric.Robolectric;

/** Plays the Dart side of MainActivity's channels, as HostDriver does, and keeps each answer. */
final class ChannelHarness {
    /**
     * setup() runs the activity through create, start and resume, so its Flutter engine and
     * channel handlers exist before any send.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** One answer: the success value, "error:CODE:message", or "notImplemented" (null while none came). */
    static final class Answer implements MethodChannel.Result {
        Object value;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            value = "error:" + code + ":" + message;
        }

        @Override
        public void notImplemented() {
            value = "notImplemented";
        }
    }

    Answer send(String channel, String method, Map<String, Object> arguments) {
        Answer answer = new Answer();
        // A handler that replies synchronously has filled answer before this returns; call depends
        // on that.
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().invokeMethod(channel, method, arguments, answer);
        return answer;
    }

    Object call(String channel, String method, Map<String, Object> arguments) {
        return send(channel, method, arguments).value;
    }

    Object support(String method, Map<String, Object> arguments) {
        return call(HostDriver.SUPPORT, method, arguments);
    }
}
