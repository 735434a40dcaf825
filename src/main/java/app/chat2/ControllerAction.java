/*
 * Runs one of five controller actions chosen by kind, as a Kotlin zero-argument function. Kind 0
 * returns the controller's English translation map. Kind 1 reloads the conversation. Kind 2 swaps
 * the state for a copy built by ChatState.copy$default. Kind 3 hides the controller and any other
 * kind shows it. Every kind but 0 returns Unit.
 */
package app.chat2;

import java.util.Map;

public final class ControllerAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChatController controller;

    public ControllerAction(ChatController chatController, int kind) {
        this.kind = kind;
        this.controller = chatController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Map translations = this.controller.client.translationStore.forLanguage("en");
                // Returns an empty map when there is no "en" map.
                return translations == null ? kotlin.collections.MapsKt.emptyMap() : translations;
            case 1:
                this.controller.reloadConversation();
                break;
            case 2:
                // Other writers can change the flow between the read and the write, which is why
                // the compare-and-set loop below is used.
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.controller.state;
                ChatState state;
                // Rereads the value and rebuilds the copy until compareAndSet accepts it, so a change made in
                // between is not lost.
                do {
                    state = (ChatState) mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(state, ChatState.copy$default(state, null, null, null, null, null, null, false, false, false, false, null, null, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268427263)));
                break;
            case 3:
                this.controller.setDisplayed(false);
                break;
            default:
                // Any kind outside 0 to 3, including a negative one, ends up here and shows the
                // controller.
                this.controller.setDisplayed(true);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
