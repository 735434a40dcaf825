/*
 * Answers Flutter method-channel calls for one of two channels, chosen by mode. Mode 0 drives the
 * ElneLio support chat through open, identify and logout, and any other mode checks for the login
 * app and starts a KingsLogin login. Both branches take their Context from the MainActivity given
 * at construction. A login keeps its MethodChannel.Result in the activity's pendingLoginResult. It
 * then registers a LoginResultCallback, pairing the shared LoginClient with a
 * FlutterLoginCallback, in the activity's CallbackManager, and asks KingsLogin for permissions.
 * Only one login may be pending at a time.
 */
package app.elnelio;

import kotlin.jvm.internal.Intrinsics;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import com.kingschat.sdk.KingsLogin;
import app.cache.CallbackManager;
import app.chat.ElneLio;
import app.chat.NeoUser;
import app.chat2.SupportLog;
import app.holder.LoginClient;
import app.holder.LoginResultCallback;
import app.login.FlutterLoginCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.neo1touch.app.MainActivity;

import java.util.Iterator;
import java.util.List;

import org.elnelio.chat.ui.NeoChatActivity;

public final class ElneLioHandler implements MethodChannel.MethodCallHandler {
    /**
     * Selects the branch in onMethodCall: 0 for support-chat calls, and any other value for login
     * calls.
     */
    public final int mode;
    public final MainActivity target;

    public ElneLioHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (this.mode) {
            case 0:
                Context context = this.target;
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.method;
                try {
                    if (method != null) {
                        // The hash code only narrows the candidates, and every branch still
                        // confirms with equals. A hash match that fails equals falls through to
                        // notImplemented.
                        int hashCode = method.hashCode();
                        if (hashCode != -1097329270) {
                            if (hashCode != -135762164) {
                                if (hashCode == 3417674 && method.equals("open")) {
                                    // Without a current session the call is only logged, and the
                                    // Dart side still receives true.
                                    if (ElneLio.currentSession == null) {
                                        SupportLog.debug("Neo Support: open() before init(). Call ElneLio.init(this) in Application.onCreate().");
                                    } else {
                                        context.startActivity(new Intent(context, NeoChatActivity.class));
                                    }
                                    result.success(Boolean.TRUE);
                                    return;
                                }
                            } else if (method.equals("identify")) {
                                // A missing id becomes the empty string. Name and email are passed
                                // through as they are and may be null.
                                String id = (String) call.argument("id");
                                if (id == null) {
                                    id = "";
                                }
                                ElneLio.identify(new NeoUser(id, (String) call.argument("name"), (String) call.argument("email")));
                                result.success(Boolean.TRUE);
                                return;
                            }
                        } else if (method.equals("logout")) {
                            ElneLio.reset();
                            result.success(Boolean.TRUE);
                            return;
                        }
                    }
                    // A null or unrecognised method goes to result.notImplemented().
                    result.notImplemented();
                    return;
                } catch (Exception e) {
                    // Any exception from the calls above is logged with the method name. It is
                    // returned as a NEO_SUPPORT error carrying its message.
                    Log.e("ElneLio", method + " failed", e);
                    result.error("NEO_SUPPORT", e.getMessage(), null);
                    return;
                }
            default:
                MainActivity activity = this.target;
                Intrinsics.checkNotNullParameter(call, "call");
                String callMethod = call.method;
                boolean isInstalledCall = Intrinsics.areEqual(callMethod, "isKingsChatInstalled");
                boolean installed = true;
                if (isInstalledCall) {
                    // A package counts as installed when getPackageInfo returns without
                    // NameNotFoundException. The first hit stops the loop with installed still
                    // true, and running out of both names sets it to false.
                    Iterator it = kotlin.collections.CollectionsKt.listOf(new String[]{"com.joinkingschat.android", "at.kingsch.app"}).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            installed = false;
                            break;
                        }
                        try {
                            activity.getPackageManager().getPackageInfo((String) it.next(), 0);
                            break;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                    result.success(Boolean.valueOf(installed));
                    return;
                }
                // Any call other than isKingsChatInstalled and login is answered with
                // notImplemented.
                if (!Intrinsics.areEqual(callMethod, "login")) {
                    result.notImplemented();
                    return;
                }
                // A second login while one is pending is rejected, and the first result is left
                // untouched.
                if (activity.pendingLoginResult != null) {
                    result.error("ALREADY_ACTIVE", "KingsChat login is already in progress", null);
                    return;
                }
                // The result is stored before the request, so the failure path below can answer it
                // and clear it.
                activity.pendingLoginResult = result;
                List scopes = (List) call.argument("scopes");
                if (scopes == null) {
                    // Without a scopes argument, the login asks only for the user scope.
                    scopes = kotlin.collections.CollectionsKt.listOf("user");
                }
                LoginClient loginClient;
                // Lazily creates the shared LoginClient. The second null check inside the class
                // lock stops two racing callers from each creating one.
                if (LoginClient.instance != null) {
                    loginClient = LoginClient.instance;
                    if (loginClient == null) {
                        throw new kotlin.KotlinNullPointerException();
                    }
                } else {
                    synchronized (LoginClient.class) {
                        if (LoginClient.instance == null) {
                            LoginClient.instance = new LoginClient(0);
                        }
                        loginClient = LoginClient.instance;
                        if (loginClient == null) {
                            throw new kotlin.KotlinNullPointerException();
                        }
                    }
                }
                CallbackManager callbackManager = activity.callbackManager.getValue();
                FlutterLoginCallback loginCallback = new FlutterLoginCallback(activity);
                if (callbackManager == null) {
                    throw new IllegalArgumentException("Parameter specified as non-null is null: method app.elnelio.ElneLioHandler.onMethodCall, parameter callbackManager");
                }
                // Registers a LoginResultCallback over the shared client and the activity-bound
                // FlutterLoginCallback in the activity's callback table.
                callbackManager.callbacks.append(42, new LoginResultCallback(loginClient, loginCallback));
                try {
                    // On success the method returns with the result still pending; it is not
                    // answered here.
                    KingsLogin.requestPermissions(activity, scopes);
                    return;
                } catch (Exception e) {
                    Log.e("KingsChatSSO", "requestPermissions failed", e);
                    // Answers the pending result with the exception message, or with a fixed text
                    // when there is none. It then clears the result so that a later login is not
                    // refused as ALREADY_ACTIVE.
                    MethodChannel.Result pending = activity.pendingLoginResult;
                    if (pending != null) {
                        String message = e.getMessage();
                        pending.error("REQUEST_ERROR", message == null ? "Could not start KingsChat login" : message, null);
                    }
                    activity.pendingLoginResult = null;
                    return;
                }
        }
    }
}
