// Stand-in for the KingsChat app, which is not served: the sign-in service that answers the login
// SDK's AUTHORIZE_APP request. On the Robolectric device it is installed or absent; once a request is
// pending, a driver has it answer: approve (a code and the requested scopes), cancel, or fail.
package com.kingschat.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

public final class KingsChatAppStandIn {
    public static final String PACKAGE = "com.joinkingschat.android";
    public static final String ACTION_AUTHORIZE_APP = "com.joinkingschat.android.AUTHORIZE_APP";
    private static final ComponentName AUTHORIZE_ACTIVITY = new ComponentName(PACKAGE, PACKAGE + ".AuthorizeAppActivity");

    private KingsChatAppStandIn() {
    }

    /** Installs the app: its package, and an activity that resolves AUTHORIZE_APP. */
    public static void install() {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageManager.installPackage(packageInfo);
        packageManager.addActivityIfNotPresent(AUTHORIZE_ACTIVITY);
        IntentFilter filter = new IntentFilter(ACTION_AUTHORIZE_APP);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(AUTHORIZE_ACTIVITY, filter);
    }

    /** Removes the app again; login then sends the user to the store. */
    public static void uninstall() {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.removeActivity(AUTHORIZE_ACTIVITY);
        packageManager.removePackage(PACKAGE);
    }

    /** Whether the activity has an AUTHORIZE_APP request waiting for an answer. */
    public static boolean hasPendingRequest(Activity activity) {
        ShadowActivity.IntentForResult pending = shadowOf(activity).peekNextStartedActivityForResult();
        return pending != null && ACTION_AUTHORIZE_APP.equals(pending.intent.getAction());
    }

    /** The user signs in: RESULT_OK with a random code, every requested scope accepted, none rejected. */
    public static boolean approve(Activity activity) {
        Intent request = takeRequest(activity);
        if (request == null) {
            return false;
        }
        ArrayList<String> scopes = request.getStringArrayListExtra("scopes");
        Intent result = new Intent();
        result.putExtra("code", UUID.randomUUID().toString());
        result.putStringArrayListExtra("accepted_scopes", scopes == null ? new ArrayList<>() : scopes);
        result.putStringArrayListExtra("rejected_scopes", new ArrayList<>());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        return true;
    }

    /** The user backs out: RESULT_CANCELED, no data. */
    public static boolean cancel(Activity activity) {
        Intent request = takeRequest(activity);
        if (request == null) {
            return false;
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        return true;
    }

    /** The app fails: RESULT_FIRST_USER with error_message. */
    public static boolean fail(Activity activity, String message) {
        Intent request = takeRequest(activity);
        if (request == null) {
            return false;
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_FIRST_USER, new Intent().putExtra("error_message", message));
        return true;
    }

    /** Takes the pending AUTHORIZE_APP request off the activity, or null when there is none. */
    private static Intent takeRequest(Activity activity) {
        if (!hasPendingRequest(activity)) {
            return null;
        }
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
