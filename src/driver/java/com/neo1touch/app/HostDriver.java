package com.neo1touch.app;

import app.TestServer;
import chatserver.StubChatServer;
import com.kingschat.app.KingsChatAppStandIn;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command's host: Robolectric boots the Application and MainActivity, the chat server stand-in runs on a
 * free port, and this plays the Dart side, calling each channel method given on the command line and printing the
 * answer. Words: a method name, then its key=value arguments (`identify id=user_42 name=Ann`); `server="..."` sends a
 * line to the server's console;
 * `kingschat=install|uninstall|approve|cancel|fail` acts as the KingsChat app stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HostDriver {
    static final String SUPPORT = "com.neo1touch.app/support";
    static final String KINGSCHAT = "com.neo1touch.app/kingschat";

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
        StubChatServer server = TestServer.start();
        System.out.println("chat server stand-in: " + server.origin());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<List<String>> calls = new ArrayList<>();
        for (String word : System.getProperty("driver.words", "").split("\n")) {
            if (word.isEmpty()) {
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
            if (method.startsWith("server=")) {
                System.out.println("server> " + server.console(method.substring(7)).trim());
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
            String channel = method.equals("isKingsChatInstalled") || method.equals("login") ? KINGSCHAT : SUPPORT;
            activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                    .invokeMethod(channel, method, arguments, new Printer(method));
            settle();
        }
        server.stop();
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
