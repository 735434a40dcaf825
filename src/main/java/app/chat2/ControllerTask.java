/*
 * Collects values from a flow, with kind choosing the handling. Kind 0 passes each emitted
 * ChatState to syncWidgetSettings, but only while notifyOnMessage is set. Any other kind treats
 * the value as a Unit signal. It disconnects the socket, replaces the state with a new ChatState,
 * and only then reloads the conversation.
 */
package app.chat2;

public final class ControllerTask implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final ChatController controller;

    public ControllerTask(ChatController chatController, int kind) {
        this.kind = kind;
        this.controller = chatController;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                ChatState chatState = (ChatState) obj;
                ChatController chatController = this.controller;
                if (chatController.notifyOnMessage) {
                    chatController.syncWidgetSettings(chatState);
                }
                break;
            default:
                // The cast throws ClassCastException for any value that is not Unit, even though
                // the value is never used.
                kotlin.Unit unit = (kotlin.Unit) obj;
                ChatController chatController2 = this.controller;
                chatController2.chatSocket.disconnect();
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = chatController2.state;
                ChatState state = new ChatState();
                // getClass() here acts as a null check: a null flow throws before setValue.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(state);
                chatController2.reloadConversation();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
