package com.neo1touch.app;

import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.robolectric.Robolectric;

/** Plays the Dart side of MainActivity's channels, as HostDriver does, and keeps each answer. */
final class ChannelHarness {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The answer: the success value, "error:CODE:message", or "notImplemented" (null while none came). */
    Object call(String channel, String method, Map<String, Object> arguments) {
        Object[] answer = new Object[1];
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().invokeMethod(channel, method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = "error:" + code + ":" + message;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        return answer[0];
    }

    Object support(String method, Map<String, Object> arguments) {
        return call(HostDriver.SUPPORT, method, arguments);
    }
}
