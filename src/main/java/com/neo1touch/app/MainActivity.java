/*
 * The Flutter activity that initialises the KingsChat SDK and registers two method channels. Each
 * channel is served by an ElneLioHandler with a different kind: 0 for support and 1 for KingsChat.
 * It forwards every activity result to a lazily built CallbackManager. pendingLoginResult is the
 * slot a login callback reads and clears to answer the Dart side.
 */
package com.neo1touch.app;

import android.content.Intent;
import android.os.Bundle;

import app.cache.CallbackManager;
import app.elnelio.ElneLioHandler;

import com.kingschat.sdk.KingsLogin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Flutter host: the support chat and KingsChat sign-in channels, both served by ElneLioHandler.
 */
public final class MainActivity extends FlutterActivity {
    /** The login call waiting for KingsChat's answer; null when no login runs. */
    public MethodChannel.Result pendingLoginResult;

    /**
     * A kotlin.Lazy, so the manager is built only on the first getValue call, here from
     * onActivityResult.
     */
    public final Lazy<CallbackManager> callbackManager = LazyKt.lazy(() -> new CallbackManager());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KingsLogin.init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.neo1touch.app/support").setMethodCallHandler(new ElneLioHandler(this, 0));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.neo1touch.app/kingschat").setMethodCallHandler(new ElneLioHandler(this, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager sees the result before the superclass handles it.
        callbackManager.getValue().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
