package com.neo1touch.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.LocaleList;
import app.chat.ElneLio;
import app.chat2.OutboxDatabase;
import app.ScreenProbe;
import app.TestServer;
import chatserver.StubChatServer;
import com.kingschat.app.KingsChatAppStandIn;
import io.flutter.plugin.common.MethodChannel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.elnelio.chat.ui.NeoChatActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command's host: Robolectric boots the Application and MainActivity, the chat server stand-in runs on a
 * free port, and this plays the Dart side, calling each channel method given on the command line and printing the
 * answer. Words: a method name, then its key=value arguments (`identify id=user_42 name=Ann`); `server="..."` sends a
 * line to the server's console; `server=down` and `server=up` stop the stand-in and start it again; `device=de` sets the
 * device's language before the app starts;
 * `kingschat=install|uninstall|approve|cancel|fail` acts as the KingsChat app stand-in. After `open` the chat screen it
 * started runs, and screen words work it as a person would: `tap text=<label>`, `type field=<label> text=<text>`,
 * `png name=<file>` (target/<file>.png) and `show`; each prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostDriver {
    static final String SUPPORT = "com.neo1touch.app/support";
    static final String KINGSCHAT = "com.neo1touch.app/kingschat";

    /** The chat screen once open has started it. */
    private ScreenProbe screen;

    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the words go by a system property.
        System.setProperty("driver.words", String.join("\n", args));
        Result result = new JUnitCore().run(HostDriver.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("driver failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void drive() {
        String[] words = System.getProperty("driver.words", "").split("\n");
        for (String word : words) {
            if (word.startsWith("device=")) {
                // The device's language, set before the app starts.
                LocaleList.setDefault(LocaleList.forLanguageTags(word.substring(7)));
            }
        }
        StubChatServer server = TestServer.start();
        System.out.println("chat server stand-in: " + server.origin());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<List<String>> calls = new ArrayList<>();
        for (String word : words) {
            if (word.isEmpty() || word.startsWith("device=")) {
                continue;
            }
            if (word.contains("=") && !word.startsWith("server=") && !word.startsWith("kingschat=") && !calls.isEmpty()) {
                calls.get(calls.size() - 1).add(word);
            } else {
                calls.add(new ArrayList<>(List.of(word)));
            }
        }
        for (List<String> call : calls) {
            String method = call.get(0);
            if (method.equals("server=down") || method.equals("server=up")) {
                serverDownOrUp(server, method.equals("server=up"));
                if (screen != null) {
                    show();
                }
                continue;
            }
            if (method.startsWith("server=")) {
                if (screen != null) {
                    // As a person waits for what they did to be sent before the other side answers, and as the screen
                    // tests do, until the server has the screen's socket on the open conversation (6 s at most).
                    screen.settle(25);
                    for (int i = 0; i < 75 && !live(server.console("list")); i++) {
                        screen.settle(1);
                    }
                }
                System.out.println("server> " + server.console(method.substring(7)).trim());
                if (screen != null) {
                    show();
                }
                continue;
            }
            if (method.startsWith("kingschat=")) {
                String act = method.substring(10);
                boolean done = act.equals("install") ? install(true) : act.equals("uninstall") ? install(false)
                        : act.equals("approve") ? KingsChatAppStandIn.approve(activity)
                        : act.equals("cancel") ? KingsChatAppStandIn.cancel(activity)
                        : KingsChatAppStandIn.fail(activity, "The user could not be signed in");
                System.out.println("kingschat app> " + act + (done ? "" : ": no request was waiting"));
                settle();
                continue;
            }
            Map<String, Object> arguments = new LinkedHashMap<>();
            for (String pair : call.subList(1, call.size())) {
                String[] kv = pair.split("=", 2);
                arguments.put(kv[0], kv[0].equals("scopes") ? List.of(kv[1].split(",")) : kv[1]);
            }
            if (List.of("tap", "type", "png", "show").contains(method)) {
                if (screen == null) {
                    System.out.println(method + ": no chat screen is open");
                } else {
                    screen(method, arguments);
                }
                continue;
            }
            String channel = method.equals("isKingsChatInstalled") || method.equals("login") ? KINGSCHAT : SUPPORT;
            activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                    .invokeMethod(channel, method, arguments, new Printer(method));
            settle();
            Intent started = method.equals("open") ? shadowOf(activity).getNextStartedActivity() : null;
            if (started != null) {
                // The chat screen that open asked for, as Android would start it.
                if (screen != null) {
                    screen.close();
                }
                screen = ScreenProbe.start(NeoChatActivity.class, started);
                show();
            }
        }
        if (screen != null) {
            screen.close();
        }
        server.stop();
    }

    /** The latest conversation is subscribed live, or there is none yet. */
    private static boolean live(String list) {
        return list.equals("no conversations") || list.lines().findFirst().orElse("").contains(" live");
    }

    /**
     * server=down stops the stand-in; server=up starts it again on the same port, with all that it held, and plays the
     * system's part: the network that the outbox work waits for is up, until the outbox is empty (15 s at most).
     */
    private static void serverDownOrUp(StubChatServer server, boolean up) {
        if (!up) {
            server.stop();
            System.out.println("server> down");
            return;
        }
        server.startAgain();
        OutboxDatabase outbox = ElneLio.currentSession.getOutboxDatabase();
        for (int i = 0; i < 375 && outbox.hasQueued(); i++) {
            TestServer.networkUp();
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.out.println("server> up at " + server.origin() + (outbox.hasQueued() ? "; the outbox still waits" : "; the outbox is empty"));
    }

    /** The screen words: tap text=<label>, type field=<label> text=<text>, png name=<file>, show. */
    private void screen(String method, Map<String, Object> arguments) {
        try {
            switch (method) {
                case "tap" -> screen.tap((String) arguments.get("text"));
                case "type" -> screen.type((String) arguments.get("field"), (String) arguments.get("text"));
                case "png" -> System.out.println("png -> " + screen.png((String) arguments.getOrDefault("name", "chat")));
                default -> {
                }
            }
        } catch (AssertionError | IOException e) {
            System.out.println(method + " -> " + e.getMessage());
        }
        show();
        if (screen.activity().isFinishing()) {
            // The screen finished itself (Close chat): Android destroys it.
            screen.close();
            screen = null;
            System.out.println("screen> closed");
        }
    }

    /** Lets the screen and the app's work run for a second, then prints what the screen shows. */
    private void show() {
        screen.settle(25);
        List<String> texts = new ArrayList<>(screen.texts());
        texts.removeIf(String::isEmpty);
        System.out.println("screen> " + String.join(" | ", texts));
    }

    private static boolean install(boolean installed) {
        if (installed) {
            KingsChatAppStandIn.install();
        } else {
            KingsChatAppStandIn.uninstall();
        }
        return true;
    }

    /** Lets the app's background work and the main looper run. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static final class Printer implements MethodChannel.Result {
        final String method;

        Printer(String method) {
            this.method = method;
        }

        @Override
        public void success(Object result) {
            System.out.println(method + " -> success(" + result + ")");
        }

        @Override
        public void error(String code, String message, Object details) {
            System.out.println(method + " -> error(" + code + ", " + message + ")");
        }

        @Override
        public void notImplemented() {
            System.out.println(method + " -> notImplemented");
        }
    }
}
