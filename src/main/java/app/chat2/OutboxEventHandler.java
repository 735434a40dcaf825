/*
 * Applies outbox send results to the controller's state flow. Each result names a client id, and
 * ChatController.localKey maps it to the id of that message's local thread item. Started and Sent
 * results remove that item and merge the server's messages in its place; Started also records the
 * conversation. Failed results mark the item with a copy and set an error text. Each update is a
 * compare-and-set loop that redoes its work from the latest state until it lands. After the update
 * the handler may subscribe or pick a locale, and it always calls reportCitations.
 */
package app.chat2;

import java.util.ArrayList;

import app.chat.ui.LocalStrings;

import org.elnelio.chat.internal.ConversationDetail;
import org.elnelio.chat.internal.MessageView;
import org.elnelio.chat.internal.SendResponse;
import org.elnelio.chat.internal.StartResponse;

public final class OutboxEventHandler implements kotlinx.coroutines.flow.FlowCollector, kotlin.jvm.internal.FunctionAdapter {
    public final ChatController controller;

    public OutboxEventHandler(ChatController chatController) {
        this.controller = chatController;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        // Names this handler as a reference to the controller's onOutbox, and equals and hashCode
        // compare these references.
        return new kotlin.jvm.internal.AdaptedFunctionReference(2, this.controller, ChatController.class, "onOutbox", "onOutbox(Lapp/chat2/OutboxResult;)V", 4);
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        OutboxResult event = (OutboxResult) obj;
        ChatController chatController = this.controller;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = chatController.state;
        // Computed once, before any branch, and matched against ThreadItem ids in every loop
        // below.
        String localKey = ChatController.localKey(event.clientId());
        if (event instanceof OutboxStarted) {
            StartResponse startResponse = ((OutboxStarted) event).response;
            ConversationDetail conversationDetail = startResponse.conversation;
            ChatState chatState;
            String conversationId;
            String conversationState;
            ArrayList kept;
            // Each pass refilters the latest items, so an item added by another writer during a
            // failed attempt is still kept.
            do {
                chatState = (ChatState) mutableStateFlow.getValue();
                conversationId = conversationDetail.id;
                conversationState = conversationDetail.state;
                Iterable current = chatState.items;
                kept = new ArrayList();
                for (Object item : current) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((ThreadItem) item).id, localKey)) {
                        kept.add(item);
                    }
                }
            } while (!mutableStateFlow.compareAndSet(chatState, ChatState.copy$default(chatState, null, null, null, conversationId, conversationState, ChatController.mergeMessages(kept, conversationDetail.messages), false, false, chatState.handoff || startResponse.handoff != null, false, null, null, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268435143)));
            // These run once, after the state change has landed, and not inside the retry loop.
            chatController.chatSocket.subscribe(conversationDetail.id);
            chatController.selectLocale(conversationDetail.visitorLanguage);
        } else if (event instanceof OutboxSent) {
            ChatState chatState;
            ArrayList kept;
            SendResponse sendResponse;
            do {
                chatState = (ChatState) mutableStateFlow.getValue();
                Iterable current = chatState.items;
                kept = new ArrayList();
                for (Object item : current) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((ThreadItem) item).id, localKey)) {
                        kept.add(item);
                    }
                }
                sendResponse = ((OutboxSent) event).response;
            } while (!mutableStateFlow.compareAndSet(chatState, ChatState.copy$default(chatState, null, null, null, null, null, ChatController.mergeMessages(kept, kotlin.collections.ArraysKt.filterNotNull(new MessageView[]{sendResponse.message, sendResponse.ai})), false, false, chatState.handoff || sendResponse.handoff != null, false, null, null, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268435039)));
        } else {
            if (!(event instanceof OutboxFailed)) {
                // A result that is none of the three handled types throws here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            ChatState chatState;
            ArrayList items;
            String message;
            do {
                chatState = (ChatState) mutableStateFlow.getValue();
                Iterable current = chatState.items;
                items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(current, 10));
                // The list keeps its size and order. Only the item with the local key is swapped
                // for a copy.
                for (ThreadItem threadItem : (Iterable<ThreadItem>) current) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(threadItem.id, localKey)) {
                        threadItem = ThreadItem.copy(threadItem, false, true, null, 3999);
                    }
                    items.add(threadItem);
                }
                message = ((OutboxFailed) event).message;
                // Only this exact text, with its curly apostrophe, is swapped for the localized
                // "gaveUp" string. Any other failure text is shown as received.
                if (kotlin.jvm.internal.Intrinsics.areEqual(message, "Couldn’t send after several tries.")) {
                    message = LocalStrings.translate("gaveUp");
                }
            } while (!mutableStateFlow.compareAndSet(chatState, ChatState.copy$default(chatState, null, null, null, null, null, items, false, false, false, false, null, message, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268427231)));
        }
        // Only Sent results pick a locale here. Started picked one above, and Failed results leave
        // the locale unchanged.
        if (event instanceof OutboxSent) {
            chatController.selectLocale(((OutboxSent) event).response.visitorLanguage);
        }
        chatController.reportCitations();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash come from getFunctionDelegate(), which names onOutbox on this controller.
        if ((obj instanceof kotlinx.coroutines.flow.FlowCollector) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return getFunctionDelegate().equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
