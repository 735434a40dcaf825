/*
 * Opens the chat screen for the process-wide current session, or closes at once when there is
 * none. The session is handed to the ChatViewModel through a factory, the model's controller is
 * tied to the activity lifecycle, and the Compose content is built from the same session.
 */
package org.elnelio.chat.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function2;

import app.chat.ChatLifecycleObserver;
import app.chat.ChatViewModel;
import app.chat.ElneLio;
import app.chat.ui.ContentSection;
import app.chat2.ChatSession;

/**
 * The chat screen of ElneLio.currentSession, drawn edge to edge. Its ChatViewModel keeps the chat
 * across configuration changes; the live connection follows the activity's start and stop.
 */
public final class NeoChatActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatSession session = ElneLio.currentSession;
        // With no session there is nothing to show, so the activity ends before any model or
        // content is created.
        if (session == null) {
            finish();
            return;
        }
        // The provider calls create only when it holds no ChatViewModel for this activity yet.
        // After a rotation, the existing model and its session are reused.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ChatViewModel(session);
            }
        };
        ChatViewModel model = new ViewModelProvider(this, factory).get(ChatViewModel.class);
        getLifecycle().addObserver(new ChatLifecycleObserver(model.controller));
        // Content draws behind the system bars, so any insets must be handled by the Compose
        // content.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ComponentActivityKt.setContent(this, null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(-1398342210, true, new ContentSection(session, this, null, 1)));
    }
}
