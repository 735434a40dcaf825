/*
 * Drives a running conversation. Each test opens the screen, sends a first message, then plays the
 * support side through console commands and checks what appears or goes. send waits for the
 * message to be sent and for the server to list the conversation as live, so the events the
 * console emits reach the screen.
 */
package org.elnelio.chat.ui;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The conversation on the chat screen: messages, AI answers, the support side's live events, failures, earlier chats. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatThreadTest extends ChatScreenCase {
    @Test
    public void visitorAgentAndAiMessagesWithFeedbackAndCitations() throws Exception {
        opened();
        send("My parcel is late");
        // Once a conversation exists, the intro and the search field go.
        gone("Search help articles", "Hi! How can we help you today?");
        console("reply Sorry to hear that, let me check.");
        // A console reply comes from the agent and shows under the agent's display name.
        shows("Sam", "Sorry to hear that, let me check.");
        // The screen renders the markdown bold without its asterisks. The cite= word becomes the
        // article's title, followed by the feedback row and the handoff button.
        console("ai Parcels take **3 to 5 days**. cite=delivery-times");
        shows("Parcels take 3 to 5 days.", "Delivery times", "Did this help?", "Yes", "No", "Talk to a person");
        screen.png("chat-thread");
        // Feedback replaces the prompt with a thank-you. The next AI message asks again, and No
        // gets its own thanks.
        screen.tap("Yes");
        shows("Thanks for your feedback!");
        gone("Did this help?");
        console("ai Anything else I can do?");
        shows("Anything else I can do?", "Did this help?");
        screen.tap("No");
        shows("Thanks, we'll use this to improve.");
        // A citation opens the same reader as search, and Back returns to the thread.
        screen.tap("Delivery times");
        shows("Back", "Ask about this article", "Orders placed before 2 pm");
        screen.tap("Back");
        shows("Anything else I can do?", "Type a message");
    }

    @Test
    public void typingAndAiAnsweringShowWhileTheyLast() throws Exception {
        opened();
        send("Hello");
        console("typing on");
        // Typing… follows typing on and off. Answering… lasts from aithinking until the AI message
        // arrives.
        shows("Typing…");
        screen.png("chat-typing");
        console("typing off");
        gone("Typing…");
        console("aithinking");
        shows("Answering…");
        console("ai Here is the answer.");
        shows("Here is the answer.");
        gone("Answering…");
    }

    @Test
    public void talkToHumanShowsTheHandoffHintAndTakesAnEmail() throws Exception {
        opened();
        send("I need help");
        console("ai Maybe this helps.");
        screen.tap("Talk to a person");
        shows("We're getting a person to help you. Please stay here.", "Leave your email and we'll reply there.", "Send email");
        screen.png("chat-handoff");
        // The server takes no one-letter domain ending.
        screen.type("Email", "ann@x.c");
        // The server refuses this address, so the error shows and the form stays. A valid address
        // is then echoed in the thanks, and the form goes.
        screen.tap("Send email");
        shows("Your email could not be saved. Please try again.");
        screen.type("Email", "ann@example.com");
        screen.tap("Send email");
        shows("Thanks! We'll reply to ann@example.com.");
        gone("Send email");
    }

    @Test
    public void awayShowsInTheHeaderAndAsksForAnEmail() throws Exception {
        opened();
        send("Are you there?");
        console("away");
        // Away brings the email ask without the handoff hint, so the ask follows availability
        // alone.
        shows("Away", "Leave your email and we'll reply there.");
        assertFalse(screen.texts().contains("We're getting a person to help you. Please stay here."));
        console("online");
        shows("Online");
        gone("Leave your email");
    }

    @Test
    public void aResolvedConversationSaysSoAndShowsUnderEarlierConversations() throws Exception {
        opened();
        send("Thanks for the help");
        console("resolve");
        shows("This conversation has been resolved.");
        // Reopening gives a fresh chat, with an Earlier conversations toggle for the resolved one.
        screen.close();
        opened();
        shows("Earlier conversations", "Hi! How can we help you today?");
        // The toggle lists the old conversation and hides the input bar. A second tap brings the
        // input back.
        screen.tap("Earlier conversations");
        shows("Conversation #1", "Thanks for the help");
        gone("Type a message");
        screen.png("chat-earlier");
        screen.tap("Earlier conversations");
        shows("Type a message");
        screen.tap("Earlier conversations");
        // Opening an old conversation shows its messages and resolved notice and hides the toggle.
        screen.tap("Conversation #1");
        shows("Thanks for the help", "This conversation has been resolved.");
        gone("Earlier conversations");
    }

    @Test
    public void aMessageTheServerRefusesCanBeRetriedOrDeletedAndItsNoticeDismissed() throws Exception {
        opened();
        send("First");
        // The server ends the visitor's token: the app signs in anew as another visitor, who does not own the conversation.
        console("signout");
        screen.type("Type a message", "Second");
        screen.tap("Send");
        // The refused message stays marked Not sent with Retry and Delete, and the server's error
        // shows as a notice.
        shows("Not sent", "Retry", "Delete", "No such conversation.");
        screen.png("chat-failed");
        // Dismiss removes only the notice. Retry fails the same way and brings it back.
        screen.tap("Dismiss");
        gone("No such conversation.");
        screen.tap("Retry");
        shows("No such conversation.", "Not sent");
        // Delete removes only the failed message, and the first one stays.
        screen.tap("Delete");
        gone("Second", "Not sent");
        shows("First");
    }

    @Test
    public void aTranslatedMessageTogglesToItsOriginal() {
        opened();
        send("Hi");
        // Everything after translation= becomes the translation. The screen shows the translation
        // first and toggles to the original and back.
        console("reply Hallo, wie geht es? translation=Hello, how are you?");
        shows("Hello, how are you?", "See original");
        screen.tap("See original");
        shows("Hallo, wie geht es?", "Show translation");
        screen.tap("Show translation");
        shows("Hello, how are you?");
    }
}
