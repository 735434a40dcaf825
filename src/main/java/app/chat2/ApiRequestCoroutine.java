/*
 * Builds and runs one blocking HTTP request against the owning ChatApi's base URL, then turns the
 * response into either a decoded value or a thrown failure. invoke makes a fresh copy through
 * create, carrying the captured path, token, method, body and serializer, and runs invokeSuspend
 * with Unit. There is no suspension point, so the result comes back directly. A non-2xx status
 * throws ApiException built from an ErrorBody when one parses, and a 2xx body that fails to decode
 * throws IOException.
 */
package app.chat2;

import java.io.IOException;
import java.util.Map;

import kotlinx.serialization.KSerializer;

import org.elnelio.chat.internal.ErrorBody;

public final class ApiRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $body;
    public final String $method;
    public final String $path;
    public final KSerializer $serializer;
    public final String $visitorToken;
    public Object L$0;
    public final ChatApi this$0;

    public ApiRequestCoroutine(ChatApi api, String path, String visitorToken, String method, String body, KSerializer serializer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$path = path;
        this.$visitorToken = visitorToken;
        this.$method = method;
        this.$body = body;
        this.$serializer = serializer;
        this.this$0 = api;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApiRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ApiRequestCoroutine coroutine = new ApiRequestCoroutine(this.this$0, this.$path, this.$visitorToken, this.$method, this.$body, this.$serializer, continuation);
        // Stores the scope in L$0, from which invokeSuspend reads it back.
        coroutine.L$0 = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        try {
            // A failed Result passed in is rethrown before any request is built.
            kotlin.ResultKt.throwOnFailure(resumeResult);
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            // The path is joined to baseUrl with no separator added, so the two must already fit
            // together.
            builder.url(this.this$0.baseUrl + this.$path);
            builder.header("X-Neo-Client", this.this$0.userAgent);
            String token = this.$visitorToken;
            // The visitor token header is sent only when a token was given.
            if (token != null) {
                builder.header("X-Visitor-Token", token);
            }
            String method = this.$method;
            String body = this.$body;
            // An explicit method wins and gets the body if there is one; with no method, a body
            // means POST and no body means GET. For example, method null and body "{}" sends a
            // POST with a JSON body.
            if (method != null) {
                builder.method(method, body != null ? okhttp3.RequestBody.create(body, ChatApi.JSON_MEDIA_TYPE) : null);
            } else if (body != null) {
                builder.method("POST", okhttp3.RequestBody.create(body, ChatApi.JSON_MEDIA_TYPE));
            } else {
                builder.method("GET", null);
            }
            okhttp3.Request request = builder.build();
            okhttp3.OkHttpClient client = this.this$0.httpClient;
            // getClass() throws NullPointerException if httpClient is null, before any call is
            // created.
            client.getClass();
            okhttp3.Call call = client.newCall(request);
            // A call may run only once; execute() runs it on this thread through the client's
            // dispatcher.
            okhttp3.Response response = call.execute();
            KSerializer serializer = this.$serializer;
            String path = this.$path;
            Object result;
            try {
                okhttp3.ResponseBody responseBody = response.body();
                String raw;
                if (responseBody != null) {
                    raw = responseBody.string();
                } else {
                    raw = null;
                }
                // A missing body is treated as empty text, so both the error decode and the
                // success decode still receive a string.
                if (raw == null) {
                    raw = "";
                }
                int status = response.code();
                // Non-2xx responses become an ApiException built from the error body, if it parses
                if (status < 200 || status >= 300) {
                    Object parsed;
                    try {
                        // The decode is wrapped so that a malformed error body cannot hide the
                        // HTTP failure.
                        parsed = (ErrorBody) JsonFormat.json.decodeFromString(ErrorBody.Companion.serializer(), raw);
                    } catch (Throwable thrown) {
                        parsed = kotlin.ResultKt.createFailure(thrown);
                    }
                    // A failed parse becomes null, so the fallbacks below apply.
                    ErrorBody errorBody = (ErrorBody) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                    int statusCode = response.code();
                    String errorCode;
                    // For example, a 404 with an unparsable body gives code http_404, message
                    // "Something went wrong." and empty details.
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
                        map = kotlin.collections.MapsKt.emptyMap();
                    }
                    throw new ApiException(statusCode, errorCode, message, map);
                }
                try {
                    // With no serializer the body is still read, and null is returned.
                    result = serializer != null ? JsonFormat.json.decodeFromString(serializer, raw) : null;
                } catch (Exception e) {
                    String message = "Unreadable response from " + path;
                    // Decode errors become an IOException that names the path and keeps the
                    // original error as its cause.
                    throw new IOException(message, e);
                }
            } catch (Throwable thrown) {
                // On any failure, the response is closed with the throwable before the failure
                // propagates. On success the response is closed below.
                try {
                    throw thrown;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(response, thrown);
                }
            }
            // This line is reached only when nothing was thrown, so each path closes the response
            // exactly once.
            response.close();
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through rethrow, which lets checked
            // exceptions escape a method that does not declare them.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
