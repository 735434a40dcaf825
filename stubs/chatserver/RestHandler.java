// Stand-in for the chat SDK's server, which can't be had: answers the REST requests under
// /api/widget/ and the console's POST /__console, in the socket.io server's own Netty pipeline.
package chatserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

final class RestHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
    private static final String PREFIX = "/api/widget/";
    private final StubChatServer server;
    private final Store store;

    RestHandler(StubChatServer server) {
        this.server = server;
        this.store = server.store;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
        QueryStringDecoder uri = new QueryStringDecoder(request.uri());
        String body = request.content().toString(StandardCharsets.UTF_8);
        boolean post = request.method().equals(HttpMethod.POST);
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        String answer;
        if (post && uri.path().equals("/__console")) {
            contentType = "text/plain; charset=utf-8";
            answer = server.console(body.trim()) + "\n";
        } else {
            try {
                synchronized (store) {
                    answer = Store.JSON.writeValueAsString(route(request, uri, post, body));
                }
            } catch (Store.Failure failure) {
                status = failure.status;
                ObjectNode error = Store.JSON.createObjectNode();
                error.put("code", failure.code);
                error.put("message", failure.getMessage());
                error.set("fields", failure.fields == null ? null : Store.JSON.valueToTree(failure.fields));
                answer = error.toString();
            } catch (Exception e) {
                status = 500;
                answer = "{\"code\":\"internal\",\"message\":\"" + e.getClass().getSimpleName() + "\"}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(status),
                Unpooled.wrappedBuffer(bytes));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, contentType);
        HttpUtil.setContentLength(response, bytes.length);
        boolean keepAlive = HttpUtil.isKeepAlive(request);
        HttpUtil.setKeepAlive(response, keepAlive);
        if (keepAlive) {
            ctx.writeAndFlush(response);
        } else {
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    private JsonNode route(FullHttpRequest request, QueryStringDecoder uri, boolean post, String body) throws Exception {
        if (!uri.path().startsWith(PREFIX) || !post && !request.method().equals(HttpMethod.GET)) {
            throw notFound();
        }
        List<String> path = Arrays.stream(uri.rawPath().substring(PREFIX.length()).split("/"))
                .map(QueryStringDecoder::decodeComponent).toList();
        String head = path.get(0);
        int size = path.size();

        // Open endpoints: no visitor token needed.
        if (post && size == 1 && head.equals("bootstrap")) {
            return store.bootstrap(json(body), token(request));
        }
        if (!post && size == 1 && head.equals("strings")) {
            return store.strings(param(uri, "lang"), "tenant".equals(param(uri, "parts")));
        }
        if (!post && size == 1 && head.equals("articles")) {
            return store.searchArticles(param(uri, "q"), number(param(uri, "limit"), 5));
        }
        if (!post && size == 2 && head.equals("articles")) {
            return store.articleResponse(path.get(1));
        }
        if (!post && size == 1 && head.equals("article-titles")) {
            return store.articleTitles(param(uri, "lang"), ids(uri));
        }

        boolean known = head.equals("conversations") && size <= 3
                || size == 1 && post && List.of("pre-chat", "feedback", "identify", "push-token", "sign-out").contains(head);
        if (!known) {
            throw notFound();
        }
        String token = token(request);
        Store.Visitor visitor = store.requireVisitor(token);
        JsonNode json = post ? json(body) : null;
        if (head.equals("conversations")) {
            if (size == 1) {
                return post ? store.start(visitor, json) : store.conversationList(visitor, number(param(uri, "limit"), 20));
            }
            Store.Conversation conversation = store.visitorConversation(visitor, path.get(1));
            if (size == 2 && !post) {
                ObjectNode out = Store.JSON.createObjectNode();
                out.set("conversation", Store.conversationDetail(conversation, param(uri, "after")));
                return out;
            }
            if (size == 3 && post && path.get(2).equals("messages")) {
                return store.send(visitor, conversation.id, json);
            }
            if (size == 3 && post && path.get(2).equals("request-human")) {
                ObjectNode handoff = Store.JSON.createObjectNode().put("reason", "visitor_requested");
                server.emit(conversation, "handoff", handoff);
                return ok();
            }
            throw notFound();
        }
        switch (head) {
            case "pre-chat":
                return store.preChat(visitor, token, json);
            case "feedback":
                store.feedback(visitor, json);
                return ok();
            case "identify":
                return store.identify(visitor, json);
            case "push-token":
                store.addPushToken(visitor, json);
                return ok();
            default: // sign-out
                store.signOut(token);
                server.disconnect(token);
                return ok();
        }
    }

    /** The visitor token from X-Visitor-Token, else from Authorization: Bearer. */
    private static String token(FullHttpRequest request) {
        String token = request.headers().get("X-Visitor-Token");
        String authorization = request.headers().get(HttpHeaderNames.AUTHORIZATION);
        if (token == null && authorization != null && authorization.startsWith("Bearer ")) {
            token = authorization.substring("Bearer ".length()).trim();
        }
        return token;
    }

    private static JsonNode json(String body) {
        try {
            JsonNode json = Store.JSON.readTree(body);
            if (json != null && json.isObject()) {
                return json;
            }
        } catch (Exception e) {
            // answered below
        }
        throw new Store.Failure(400, "bad_request", "The body must be a JSON object.");
    }

    private static String param(QueryStringDecoder uri, String name) {
        List<String> values = uri.parameters().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The ids of ?ids=a,b, each decoded on its own so that an encoded comma stays inside its id. */
    private static List<String> ids(QueryStringDecoder uri) {
        for (String pair : uri.rawQuery().split("&")) {
            if (pair.startsWith("ids=")) {
                return Arrays.stream(pair.substring(4).split(",")).map(QueryStringDecoder::decodeComponent).toList();
            }
        }
        return List.of();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(0, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            throw new Store.Failure(400, "bad_request", "Not a number: " + value);
        }
    }

    private static ObjectNode ok() {
        return Store.JSON.createObjectNode().put("ok", true);
    }

    private static Store.Failure notFound() {
        return new Store.Failure(404, "not_found", "Not found.");
    }
}
