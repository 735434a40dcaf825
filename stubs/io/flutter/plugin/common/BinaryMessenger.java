// Stand-in for the Flutter embedding, which is not served: the engine's messenger. There is no Dart
// here, so invokeMethod lets a caller play the Dart side: it calls the handler registered on the
// named channel, on the caller's thread, and the handler answers through the given Result.
package io.flutter.plugin.common;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Calls method on channel; a channel with no handler answers notImplemented. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            // As the embedding does: an uncaught exception becomes an error answer.
            reply.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }
}
