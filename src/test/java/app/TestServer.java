package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import app.chat.ElneLio;
import app.chat2.ChatSession;
import chatserver.StubChatServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Starts the chat server stand-in on a free port and points the app's session at it, as the manifest meta-data would. */
public final class TestServer {
    private TestServer() {
    }

    /** The server, with this app (as the session identifies it) allowed; ElneLio.currentSession is a new session for it. */
    public static StubChatServer start() {
        StubChatServer server = StubChatServer.start(0);
        pointAt(server.origin());
        allow(server);
        return server;
    }

    /** A new session (ElneLio.currentSession) for the chat server at origin. */
    public static ChatSession pointAt(String origin) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("org.elnelio.chat.API_ORIGIN", origin);
        ElneLio.currentSession = null;
        ElneLio.init(app);
        return ElneLio.currentSession;
    }

    /** Allows this app (as the current session identifies it) on the server. */
    public static StubChatServer allow(StubChatServer server) {
        ChatSession session = ElneLio.currentSession;
        server.allowApp(session.getAppIdentity().packageName, session.getAppIdentity().certSha256);
        return server;
    }

    /** Plays the system's part for WorkManager: the network its outbox work waits for is up. */
    public static void networkUp() {
        try {
            java.lang.reflect.Field shared = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback").getField("INSTANCE");
            shared.setAccessible(true);
            ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) shared.get(null);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                    NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
                shadowOf(caps).addCapability(capability);
            }
            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps);
            callback.onBlockedStatusChanged(ShadowNetwork.newInstance(1), false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
