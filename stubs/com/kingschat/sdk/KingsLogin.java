// Stand-in for the KingsChat login SDK, which is not served: init and requestPermissions, the two
// calls the host makes. The answer comes back to the activity's onActivityResult with request code
// 42, where the SDK's callback registry (app.cache.CallbackManager) hands it to the login callback.
package com.kingschat.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class KingsLogin {
    private static final int REQUEST_CODE = 42;
    private static final String ACTION_AUTHORIZE_APP = "com.joinkingschat.android.AUTHORIZE_APP";
    private static final String KINGSCHAT_PACKAGE = "com.joinkingschat.android";

    private static boolean initialized;
    private static String clientId;

    private KingsLogin() {
    }

    /** Reads the client id from the manifest meta-data com.kingschat.sdk.ApplicationId. */
    public static void init(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        clientId = metaData == null ? null : metaData.getString("com.kingschat.sdk.ApplicationId");
        initialized = true;
    }

    /**
     * Asks the KingsChat app to authorize the scopes. Without that app the user is sent to the store
     * and no result comes.
     */
    public static void requestPermissions(Activity activity, List<String> scopes) {
        if (!initialized) {
            throw new IllegalStateException("KingsLogin not initialized");
        }
        Intent intent = new Intent(ACTION_AUTHORIZE_APP);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putStringArrayListExtra("scopes", new ArrayList<>(scopes));
        intent.putExtra("clientId", clientId);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + KINGSCHAT_PACKAGE)));
        }
    }
}
