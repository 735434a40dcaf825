package app.chat2;

/**
 * kind 0 reacts to state values. Any other kind reacts to unit signals by resetting the session.
 */
public final class ControllerTask implements O7.g_2 {
    public final int kind;
    public final ChatController controller;

    public ControllerTask(ChatController chatController, int i6) {
        this.kind = i6;
        this.controller = chatController;
    }

    @Override
    public final Object c(Object obj, q7.c_2 continuation) {
        switch (this.kind) {
            case 0:
                ChatState chatState = (ChatState) obj;
                ChatController chatController = this.controller;
                // Syncs widget settings only when notifyOnMessage is set.
                if (chatController.notifyOnMessage) {
                    chatController.syncWidgetSettings(chatState);
                }
                break;
            default:
                m7.B_2 unit = (m7.B_2) obj;
                ChatController chatController2 = this.controller;
                // Disconnects first, replaces the state with a fresh ChatState, then reloads, so
                // the reload starts from empty state.
                chatController2.chatSocket.disconnect();
                O7.S_2 mutableStateFlow = chatController2.state;
                ChatState state = new ChatState();
                mutableStateFlow.getClass();
                mutableStateFlow.j(null, state);
                chatController2.reloadConversation();
                break;
        }
        return m7.B_2.a;
    }
}
