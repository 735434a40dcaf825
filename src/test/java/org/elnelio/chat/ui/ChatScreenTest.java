/*
 * Runs the chat screen up to the first message against the server that ChatScreenCase starts for
 * each test. Each test opens the screen through the support channel, then reads and taps the texts
 * on screen. Tests that need a different server change it before opening: a silent socket, a
 * second server, a stopped one, or a pre-chat setting. shows waits for each text, and it also
 * fails when any visible text would change under LocalStrings.translate.
 */
package org.elnelio.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.view.WindowInsetsControllerCompat;
import app.TestServer;
import chatserver.StubChatServer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The chat screen before a conversation: header, loading, notices, search and the reader, the pre-chat form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatScreenTest extends ChatScreenCase {
    @Test
    public void headerIntroAndInputBarShowAndCloseEndsTheScreen() throws Exception {
        opened();
        shows("Demo Support", "Online", "Hi! How can we help you today?", "Search help articles", "Send");
        screen.png("chat-open");
        WindowInsetsControllerCompat bars = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        // Both light-appearance flags ask for dark bar icons, which the light palette needs.
        assertTrue("dark status bar icons on the light palette", bars.isAppearanceLightStatusBars());
        assertTrue(bars.isAppearanceLightNavigationBars());
        screen.tap("Close chat");
        // Because isFinishing holds right after the tap, Close chat must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whileTheServerIsSilentOnlyTheHeaderShows() throws Exception {
        // Port 0 takes any free loopback port. Nothing ever accepts on this socket, so the app's
        // requests get no answer. try-with-resources closes the socket after the checks.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            TestServer.pointAt("http://127.0.0.1:" + silent.getLocalPort());
            open();
            screen.settle(20);
            // List equality fixes both order and count: only the Support title, the status and the
            // close button appear, with no intro and no input bar.
            assertEquals(List.of("Support", "Online", "Close chat"), screen.texts());
            screen.png("chat-loading");
        }
    }

    @Test
    public void anAppNotAllowedSeesTheNotSetUpNoticeWithoutRetry() {
        // Unlike the restarted server further down, this one is not passed through
        // TestServer.allow, and the app must get the not-set-up notice. The finally block stops it
        // even when an assertion fails.
        StubChatServer other = StubChatServer.start(0);
        try {
            TestServer.pointAt(other.origin());
            open();
            shows("Chat is not set up for this app yet.");
            assertFalse(screen.texts().contains("Retry"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void anUnreachableServerCanBeRetried() throws Exception {
        // The port is kept so that a new server can take it back. The screen still points there,
        // so Retry reaches the new server.
        int port = server.port();
        server.stop();
        open();
        shows("We can't reach the chat right now. Please try again later.", "Retry");
        screen.png("chat-unreachable");
        // Reassigning server makes stopServer stop the new one.
        server = TestServer.allow(StubChatServer.start(port));
        screen.tap("Retry");
        shows("Hi! How can we help you today?", "Type a message");
    }

    @Test
    public void searchOpensAnArticleThatCanBeAskedAbout() throws Exception {
        opened();
        screen.type("Search help articles", "password");
        shows("How to reset your password");
        screen.tap("How to reset your password");
        shows("Back", "Ask about this article", "Open the sign-in screen");
        screen.png("chat-article");
        screen.tap("Back");
        gone("Ask about this article");
        screen.tap("How to reset your password");
        // Ask about this article fills the input with the quoted title and a colon.
        screen.tap("Ask about this article");
        shows("About \u201cHow to reset your password\u201d: ");
        screen.type("Type a message", "About \u201cHow to reset your password\u201d: no email came");
        screen.tap("Send");
        shows("About \u201cHow to reset your password\u201d: no email came");
        // Once the first message is sent, the search field goes.
        gone("Search help articles");
    }

    @Test
    public void requiredPreChatFormChecksItsFieldsThenStartsTheChat() throws Exception {
        server.setPreChat("required", List.of("name", "email"));
        opened();
        shows("Before we start", "Name", "Email", "Start chat");
        assertFalse(screen.texts().contains("Skip"));
        screen.tap("Start chat");
        // An empty submit shows the field error. An email with no dot after @ then gets the format
        // error, and a full address lets the form go.
        shows("Please fill this in.");
        screen.png("chat-prechat-errors");
        screen.type("Name", "Ann");
        screen.type("Email", "ann@example");
        screen.tap("Start chat");
        shows("This doesn't look right.");
        screen.type("Email", "ann@example.com");
        screen.tap("Start chat");
        gone("Before we start");
        // send shows that the chat started after the form.
        send("Hello from Ann");
    }

    @Test
    public void optionalPreChatFormCanBeSkipped() {
        server.setPreChat("optional", List.of("name"));
        opened();
        // An optional form adds Skip, which dismisses it without filling anything in.
        shows("Before we start", "Skip");
        screen.tap("Skip");
        gone("Before we start");
    }
}
