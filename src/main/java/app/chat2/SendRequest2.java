package app.chat2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Map;

import kotlinx.serialization.KSerializer;

import org.elnelio.chat.internal.ErrorBody;

/**
 * Coroutine body for one HTTP call to ChatApi. Each field holds a captured argument, so every copy
 * sends the same request.
 */
public final class SendRequest2 extends s7.i_2 implements z7.e_2 {
    public final String $body;
    public final String $method;
    public final String $path;
    public final KSerializer $serializer;
    public final String $visitorToken;
    public Object L$0;
    public final ChatApi this$0;

    public SendRequest2(ChatApi api, String path, String visitorToken, String method, String body, KSerializer serializer, q7.c_2 continuation) {
        super(2, continuation);
        this.$path = path;
        this.$visitorToken = visitorToken;
        this.$method = method;
        this.$body = body;
        this.$serializer = serializer;
        this.this$0 = api;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SendRequest2) l((L7.w_2) obj, (q7.c_2) obj2)).n(m7.B_2.a);
    }

    @Override
    public final q7.c_2 l(Object obj, q7.c_2 continuation) {
        // Each invocation gets a fresh instance with the same arguments. The scope is kept in L$0
        // for the body to read.
        SendRequest2 sendrequest2 = new SendRequest2(this.this$0, this.$path, this.$visitorToken, this.$method, this.$body, this.$serializer, continuation);
        sendrequest2.L$0 = obj;
        return sendrequest2;
    }

    @Override
    public final Object n(Object obj) {
        try {
            m7.a_2.e(obj);
            L7.w_2 scope = (L7.w_2) this.L$0;
            N4.c_2 builder = new N4.c_2();
            builder.K(this.this$0.baseUrl + this.$path);
            builder.y("X-Neo-Client", this.this$0.userAgent);
            String token = this.$visitorToken;
            // The visitor token header is added only when a token exists.
            if (token != null) {
                builder.y("X-Visitor-Token", token);
            }
            String method = this.$method;
            String body = this.$body;
            // An explicit method wins and carries the body only if one is given. With no method, a
            // body means POST and no body means GET. Bodies are sent as ChatApi.JSON_MEDIA_TYPE.
            if (method != null) {
                builder.C(method, body != null ? a.a_2.t(body, ChatApi.JSON_MEDIA_TYPE) : null);
            } else if (body != null) {
                builder.C("POST", a.a_2.t(body, ChatApi.JSON_MEDIA_TYPE));
            } else {
                builder.C("GET", null);
            }
            I4.i_2 request = builder.f();
            c8.s_2 client = this.this$0.httpClient;
            client.getClass();
            g8.h call = new g8.h(client, request, false);
            // A call may run only once. The flag flips from false to true, and a second attempt
            // throws "Already Executed".
            if (!call.u.compareAndSet(false, true)) {
                throw new IllegalStateException("Already Executed");
            }
            call.t.i();
            k8.n_2 platform = k8.n_2.a;
            call.v = k8.n_2.a.g();
            c8.v_2 response;
            try {
                K3.i_2 dispatcher = client.p;
                // The call joins the dispatcher queue under its lock. Both the failure path and
                // the success path remove it afterwards.
                synchronized (dispatcher) {
                    ((ArrayDeque) dispatcher.s).add(call);
                }
                response = call.g();
            } catch (Throwable th) {
                K3.i_2 dispatcher = call.p.p;
                dispatcher.i((ArrayDeque) dispatcher.s, call);
                throw th;
            }
            K3.i_2 dispatcher = client.p;
            dispatcher.i((ArrayDeque) dispatcher.s, call);
            KSerializer kserializer = this.$serializer;
            String path = this.$path;
            Object result;
            try {
                c8.x_2 responseBody = response.v;
                String raw;
                if (responseBody != null) {
                    raw = responseBody.h();
                } else {
                    raw = null;
                }
                // A missing body or missing text is read as empty text by both the error parsing
                // and the result parsing.
                if (raw == null) {
                    raw = "";
                }
                int status = response.s;
                // Non-2xx responses become an ApiException built from the error body, if it parses
                if (status < 200 || status >= 300) {
                    Object parsed;
                    // An error body that fails to parse is dropped and the fallbacks apply. For
                    // example, status 503 gives code "http_503" and message "Something went
                    // wrong.".
                    try {
                        parsed = (ErrorBody) ChatJson.json.a(raw, ErrorBody.Companion.serializer());
                    } catch (Throwable th) {
                        parsed = m7.a_2.b(th);
                    }
                    ErrorBody errorBody = (ErrorBody) (parsed instanceof m7.m_2 ? null : parsed);
                    int statusCode = response.s;
                    String errorCode;
                    if (errorBody == null || (errorCode = errorBody.code) == null) {
                        errorCode = "http_" + statusCode;
                    }
                    String message;
                    if (errorBody == null || (message = errorBody.message) == null) {
                        message = "Something went wrong.";
                    }
                    Map map = null;
                    if (errorBody != null) {
                        map = errorBody.fields;
                    }
                    if (map == null) {
                        map = n7.t_2.p;
                    }
                    throw new ApiException(statusCode, errorCode, message, map);
                }
                // With no serializer, the result is null. A parse failure becomes an IOException
                // naming the path, such as "Unreadable response from /x".
                try {
                    result = kserializer != null ? ChatJson.json.a(raw, kserializer) : null;
                } catch (Exception e) {
                    String message = "Unreadable response from " + path;
                    throw new IOException(message, e);
                }
            } catch (Throwable th) {
                // On any failure, the response and the throwable go to K3.f.o before the failure
                // propagates. On success the response is closed below.
                try {
                    throw th;
                } finally {
                    K3.f.o(response, th);
                }
            }
            response.close();
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions such as ApiException and IOException leave unchanged, without
            // wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any throwable passes through
     * undeclared. The return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
