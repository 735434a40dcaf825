/*
 * Turns the three outcomes of a KingsChat login into the reply to the MainActivity's waiting
 * Flutter method call. Each outcome first takes and clears activity.pendingLoginResult. Only the
 * first outcome after a login starts sends a reply; any later one finds null and does nothing.
 * Success replies with a map of code, accepted scopes and declined scopes. Cancel and error reply
 * with the error codes CANCELLED and LOGIN_ERROR.
 */
package app.login;

import app.connection.LoginCallback;
import com.kingschat.sdk.KcScopes;
import com.neo1touch.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's login callback: answers the activity's pending Flutter result once.
 */
public final class FlutterLoginCallback implements LoginCallback {
    private final MainActivity activity;

    public FlutterLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code, KcScopes scopes) {
        MethodChannel.Result pending = takePending();
        // Null means no login is waiting, or this login was already answered, so the outcome is
        // dropped without touching scopes.
        if (pending == null) {
            return;
        }
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("accepted", scopes.getAccepted());
        reply.put("declined", scopes.getDeclined());
        pending.success(reply);
    }

    @Override
    public void onCancel() {
        MethodChannel.Result pending = takePending();
        if (pending != null) {
            pending.error("CANCELLED", "KingsChat login was cancelled", null);
        }
    }

    @Override
    public void onError(Exception error) {
        MethodChannel.Result pending = takePending();
        if (pending != null) {
            pending.error("LOGIN_ERROR", error.getMessage(), null);
        }
    }

    /** Clears the pending result before it is answered, so a new login may start from the answer. */
    private MethodChannel.Result takePending() {
        MethodChannel.Result pending = activity.pendingLoginResult;
        activity.pendingLoginResult = null;
        return pending;
    }
}
