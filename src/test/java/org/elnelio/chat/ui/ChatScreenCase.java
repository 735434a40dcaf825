package org.elnelio.chat.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.ScreenProbe;
import app.TestServer;
import app.chat.ui.LocalStrings;
import chatserver.StubChatServer;
import com.neo1touch.app.MainActivity;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** The chat screen as the support channel's open starts it, against the chat server stand-in. */
abstract class ChatScreenCase {
    StubChatServer server;
    NeoChatActivity activity;
    ScreenProbe screen;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        if (screen != null) {
            screen.close();
        }
        server.stop();
    }

    /** Plays the Dart side's open and starts the activity it asked for. */
    ScreenProbe open() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.getFlutterEngine().getDartExecutor().getBinaryMessenger().invokeMethod("com.neo1touch.app/support", "open", Map.of(), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String code, String message, Object details) {
                throw new AssertionError(code + ": " + message);
            }

            @Override
            public void notImplemented() {
                throw new AssertionError("open is not implemented");
            }
        });
        Intent intent = shadowOf(host).getNextStartedActivity();
        screen = ScreenProbe.start(NeoChatActivity.class, intent);
        activity = (NeoChatActivity) screen.activity();
        return screen;
    }

    /** The screen once the chat has loaded (the input bar shows). */
    ScreenProbe opened() {
        open();
        shows("Type a message");
        return screen;
    }

    void shows(String... texts) {
        for (String text : texts) {
            if (!screen.waitFor(text)) {
                throw new AssertionError("no \"" + text + "\" in " + screen.texts() + " (see " + png("failed") + ")");
            }
        }
        for (String text : screen.texts()) {
            assertTrue("a string key shows: " + text, text.isEmpty() || text.equals(LocalStrings.translate(text)));
        }
    }

    void gone(String... texts) {
        for (String text : texts) {
            assertTrue("\"" + text + "\" still in " + screen.texts(), screen.waitGone(text));
        }
    }

    /** Sends a message as a person would: types it into the input bar, taps Send and waits until it is sent. */
    void send(String text) {
        screen.type("Type a message", text);
        screen.tap("Send");
        shows(text);
        gone("Sending…");
        // The live channel has joined the conversation once the server has the screen's socket subscribed to it.
        for (int i = 0; i < 150 && !server.console("list").contains(" live"); i++) {
            screen.settle(1);
        }
    }

    String png(String name) {
        try {
            return screen.png(name).getPath();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    void console(String line) {
        server.console(line);
    }
}
