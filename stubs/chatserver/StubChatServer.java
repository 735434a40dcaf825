// Stand-in for the chat SDK's server, which can't be had: REST under /api/widget/ and socket.io
// live events on one loopback host:port, answered from what the Store holds.
package chatserver;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.fasterxml.jackson.databind.JsonNode;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPipeline;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class StubChatServer {
    final Store store = new Store();
    private final Console console = new Console(this);
    private SocketIOServer io;
    private int port;

    private StubChatServer() {
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubChatServer start(int port) {
        StubChatServer server = new StubChatServer();
        server.listen(port);
        return server;
    }

    private void listen(int requestedPort) {
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(requestedPort);
        // Started again on the same port while the last run's connections linger.
        configuration.getSocketConfig().setReuseAddress(true);
        // Polling only: a websocket upgrade that stalls under load made netty-socketio drop the session.
        configuration.setTransports(Transport.POLLING);
        // Requests outside /socket.io/ go on to the REST handler.
        configuration.setAllowCustomRequests(true);
        configuration.setAuthorizationListener(data -> {
            String token = data.getSingleUrlParam("token");
            synchronized (store) {
                if (store.visitorByToken(token) == null) {
                    return AuthorizationResult.FAILED_AUTHORIZATION;
                }
            }
            return new AuthorizationResult(true, Map.of("token", token));
        });
        io = new SocketIOServer(configuration);
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "restHandler", new RestHandler(StubChatServer.this));
            }
        });
        io.addEventListener("conversation:subscribe", JsonNode.class, (client, data, ack) -> {
            Store.Conversation conversation = ownConversation(client, data);
            if (conversation != null) {
                client.joinRoom(room(conversation));
                synchronized (store) {
                    conversation.live = true;
                }
            }
        });
        io.addEventListener("conversation:watch", JsonNode.class, (client, data, ack) -> {
            Store.Conversation conversation = ownConversation(client, data);
            if (conversation != null) {
                synchronized (store) {
                    conversation.watching = data.path("watching").asBoolean();
                }
            }
        });
        ChannelFuture bound = (ChannelFuture) io.startAsync();
        bound.syncUninterruptibly();
        port = ((InetSocketAddress) bound.channel().localAddress()).getPort();
    }

    private Store.Conversation ownConversation(SocketIOClient client, JsonNode data) {
        synchronized (store) {
            Store.Visitor visitor = store.visitorByToken(client.get("token"));
            Store.Conversation conversation = store.conversation(data.path("conversationId").asText(null));
            return visitor != null && conversation != null && conversation.visitor == visitor ? conversation : null;
        }
    }

    private static String room(Store.Conversation conversation) {
        return "conversation:" + conversation.id;
    }

    public int port() {
        return port;
    }

    public String origin() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        io.stop();
    }

    /** Listens again on the same port after stop, with all that it held. */
    public void startAgain() {
        listen(port);
    }

    /** Runs one console command and answers its output. */
    public String console(String line) {
        return console.run(line);
    }

    public void allowApp(String pkg, String sha256) {
        synchronized (store) {
            store.allowApp(pkg, sha256);
        }
    }

    public void setWidgetKey(String widgetKey) {
        synchronized (store) {
            store.widgetKey = widgetKey;
        }
    }

    /** mode "off", "optional" or "required"; fields out of name, email, phone. */
    public void setPreChat(String mode, List<String> fields) {
        synchronized (store) {
            store.setPreChat(mode, fields);
        }
    }

    // ---- live events

    void emit(Store.Conversation conversation, String event, Object payload) {
        io.getRoomOperations(room(conversation)).sendEvent(event, payload);
    }

    void emitToAll(String event, Object payload) {
        io.getBroadcastOperations().sendEvent(event, payload);
    }

    /** Closes the sockets that were opened with this token. */
    void disconnect(String token) {
        for (SocketIOClient client : io.getAllClients()) {
            if (token.equals(client.get("token"))) {
                client.disconnect();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        String widgetKey = null;
        StringBuilder allowed = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--widget" -> widgetKey = args[++i];
                case "--allow" -> allowed.append(args[++i]).append('\n');
                default -> {
                    System.err.println("usage: java chatserver.StubChatServer [--port N] [--widget KEY] [--allow PKG=SHA256]...");
                    System.exit(2);
                }
            }
        }
        StubChatServer server = start(port);
        if (widgetKey != null) {
            server.setWidgetKey(widgetKey);
        }
        for (String app : allowed.toString().split("\n")) {
            int eq = app.indexOf('=');
            if (eq > 0) {
                server.allowApp(app.substring(0, eq), app.substring(eq + 1));
            }
        }
        System.out.println("listening on " + server.origin());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(server.console(line));
            }
        }
    }
}
