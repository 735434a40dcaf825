/*
 * Checks the sign-in method channel that MainActivity serves: the installed check, the login
 * request launched as an activity for result, and how each outcome answers the waiting Dart call.
 * KingsChatAppStandIn installs or removes the app and replays approval, cancellation or failure
 * into the activity. uninstall runs after each test so no state carries over. MainActivity keeps
 * one pending login result and clears it once answered.
 */
package com.neo1touch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.kingschat.app.KingsChatAppStandIn;
import com.kingschat.sdk.KingsLogin;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The KingsChat sign-in channel, through MainActivity, with the KingsChat app stand-in installed or absent. */
@RunWith(RobolectricTestRunner.class)
public class KingsChatChannelTest {
    final ChannelHarness dart = new ChannelHarness();

    @After
    public void uninstall() {
        KingsChatAppStandIn.uninstall();
    }

    Object kingschat(String method, Map<String, Object> arguments) {
        return dart.call(HostDriver.KINGSCHAT, method, arguments);
    }

    @Test
    public void isKingsChatInstalledFollowsTheDevice() {
        // Answers false before install. An unhandled method such as logout answers notImplemented.
        assertEquals(Boolean.FALSE, kingschat("isKingsChatInstalled", Map.of()));
        KingsChatAppStandIn.install();
        assertEquals(Boolean.TRUE, kingschat("isKingsChatInstalled", Map.of()));
        assertEquals("notImplemented", kingschat("logout", Map.of()));
    }

    @Test
    public void loginAnswersWithTheSignInResult() {
        KingsChatAppStandIn.install();
        // Uses send rather than call because login replies only after the activity result, so
        // answer.value is read later.
        ChannelHarness.Answer answer = dart.send(HostDriver.KINGSCHAT, "login", Map.of("scopes", List.of("user", "profile")));
        // peekNextStartedActivityForResult shows the launched intent without consuming it.
        Intent request = Shadows.shadowOf(dart.activity).peekNextStartedActivityForResult().intent;
        assertEquals(List.of("user", "profile"), request.getStringArrayListExtra("scopes"));
        assertEquals("neo1touch-demo", request.getStringExtra("clientId"));
        // A second login while one waits is refused.
        assertEquals("error:ALREADY_ACTIVE:KingsChat login is already in progress", kingschat("login", Map.of()));
        // approve returns true once it has delivered the result. The kept answer then holds a map
        // of accepted scopes and a non-empty code, and the pending result is cleared.
        assertTrue(KingsChatAppStandIn.approve(dart.activity));
        Map<?, ?> result = (Map<?, ?>) answer.value;
        assertEquals(List.of("user", "profile"), result.get("accepted"));
        assertTrue(((String) result.get("code")).length() > 0);
        assertNull(dart.activity.pendingLoginResult);
    }

    @Test
    public void cancelOrFailureAnswersItsErrorAndFreesTheNextLogin() {
        KingsChatAppStandIn.install();
        kingschat("login", Map.of());
        assertEquals(List.of("user"), Shadows.shadowOf(dart.activity).peekNextStartedActivityForResult().intent.getStringArrayListExtra("scopes"));
        // Swaps in a local Answer as the pending result, since call returns before the
        // cancellation reply arrives and would not keep it.
        ChannelHarness.Answer first = new ChannelHarness.Answer();
        dart.activity.pendingLoginResult = first;
        KingsChatAppStandIn.cancel(dart.activity);
        assertEquals("error:CANCELLED:KingsChat login was cancelled", first.value);
        ChannelHarness.Answer second = new ChannelHarness.Answer();
        // Accepted only because the cancellation cleared the pending result; a login still pending
        // would be refused.
        kingschat("login", Map.of());
        dart.activity.pendingLoginResult = second;
        KingsChatAppStandIn.fail(dart.activity, "denied");
        assertEquals("error:LOGIN_ERROR:denied", second.value);
        assertNull(dart.activity.pendingLoginResult);
    }

    @Test
    public void aLoginThatCannotStartAnswersRequestError() throws Exception {
        // Clears KingsLogin's static initialized flag by reflection so the request fails before it
        // starts. The finally block restores the flag so later tests in the same JVM see it set.
        java.lang.reflect.Field initialized = KingsLogin.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        try {
            assertEquals("error:REQUEST_ERROR:KingsLogin not initialized", kingschat("login", Map.of()));
            assertNull(dart.activity.pendingLoginResult);
        } finally {
            initialized.set(null, true);
        }
    }
}
