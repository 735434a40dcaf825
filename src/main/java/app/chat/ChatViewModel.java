/*
 * A ViewModel that builds a ChatController on a coroutine scope living as long as the ViewModel
 * does, starts it at once, and disconnects the controller's socket when cleared.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.NotImplementedError;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.chat2.ChatController;
import app.chat2.ChatSession;

public final class ChatViewModel extends ViewModel {
  public final ChatController controller;

  public ChatViewModel(ChatSession client) {
    super();
    Intrinsics.checkNotNullParameter(client, "client");
    CloseableCoroutineScope scope;
    // The scope is looked up and stored under the key the lifecycle library uses for
    // viewModelScope, so both share one scope and it is created only once. As a closeable it is
    // closed when the ViewModel is cleared.
    synchronized (this) {
      scope = (CloseableCoroutineScope) getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
      if (scope == null) {
        CoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
        try {
          // The immediate dispatcher runs a resumed coroutine at once when it is already on the
          // main thread.
          dispatcher = Dispatchers.getMain().getImmediate();
        } catch (NotImplementedError | IllegalStateException e) {
          // No main dispatcher available; keep the empty context.
        }
        // A SupervisorJob keeps one failing child from cancelling the other jobs in the scope.
        CoroutineContext jobContext = dispatcher.plus(SupervisorKt.SupervisorJob(null));
        scope = new CloseableCoroutineScope(jobContext);
        addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
      }
    }
    ChatController chatController = new ChatController(client, scope);
    chatController.start();
    controller = chatController;
  }

  @Override
  protected final void onCleared() {
    // Only the socket is closed here; the scope is closed through the closeable registered above.
    controller.chatSocket.disconnect();
  }
}
