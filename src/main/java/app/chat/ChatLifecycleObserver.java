/*
 * Ties a ChatController to a lifecycle. onStart marks the app as in the foreground, pushes the
 * current state into the widget settings and connects the socket when an auth token exists. onStop
 * clears both foreground flags, lets the session sync the unread count, disposes the controller
 * and disconnects.
 */
package app.chat;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.chat2.ChatController;
import app.chat2.ChatSession;

public final class ChatLifecycleObserver implements DefaultLifecycleObserver {
  public final ChatController viewModel;

  public ChatLifecycleObserver(ChatController viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    ChatController controller = this.viewModel;
    controller.notifyOnMessage = true;
    controller.client.inForeground = true;
    controller.syncWidgetSettings(controller.state.getValue());
    String token = controller.client.api.authToken;
    // Without a token no connection is opened, but onStop still calls disconnect.
    if (token != null) {
      controller.chatSocket.connect(token);
    }
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    ChatController controller = this.viewModel;
    controller.notifyOnMessage = false;
    ChatSession client = controller.client;
    client.inForeground = false;
    client.maybeSyncUnread();
    controller.dispose();
    controller.chatSocket.disconnect();
  }
}
