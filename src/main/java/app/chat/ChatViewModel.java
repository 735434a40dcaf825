package app.chat;

import A7.k_2;

import L7.F_2;
import L7.z_2;

import Q7.n_2;

import androidx.lifecycle.S_2;
import androidx.lifecycle.Y_2;

import m7.j_2;

import q7.i_2;

import app.chat2.ChatController;
import app.chat2.ChatSession;

public final class ChatViewModel extends Y_2 {
  public final ChatController controller;

  public ChatViewModel(ChatSession client) {
    super();
    k_2.f(client, "client");
    I1.a_2 scope;
    // The scope is read and created under one lock, so concurrent callers share a single stored
    // instance.
    synchronized (S_2.d) {
      scope = (I1.a_2) c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
      if (scope == null) {
        q7.h dispatchers = i_2.p;
        try {
          S7.e_2 defaultDispatcher = F_2.a;
          dispatchers = n_2.a.u;
        } catch (j_2 | IllegalStateException e) {
          // No main dispatcher available; keep the empty context.
        }
        q7.h jobContext = dispatchers.s(z_2.c());
        scope = new I1.a_2(jobContext);
        a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
      }
    }
    // The controller is started before the field is set, and it runs on the shared scope.
    ChatController m = new ChatController(client, scope);
    m.start();
    controller = m;
  }

  @Override
  public final void d() {
    controller.chatSocket.disconnect();
  }
}
