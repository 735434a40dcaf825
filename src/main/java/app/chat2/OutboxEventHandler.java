package app.chat2;

import java.util.ArrayList;

import app.chat.ui.LocalStrings;

import org.elnelio.chat.internal.ConversationDetail;
import org.elnelio.chat.internal.MessageView;
import org.elnelio.chat.internal.SendResponse;
import org.elnelio.chat.internal.StartResponse;

/**
 * Applies each outbox result to the chat state. The placeholder item is found by the local key of
 * the message.
 */
public final class OutboxEventHandler implements kotlinx.coroutines.flow.FlowCollector, kotlin.jvm.internal.FunctionAdapter {
    public final ChatController controller;

    public OutboxEventHandler(ChatController chatController) {
        this.controller = chatController;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return new kotlin.jvm.internal.AdaptedFunctionReference(2, this.controller, ChatController.class, "onOutbox", "onOutbox(Lapp/chat2/OutboxResult;)V", 4);
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        OutboxResult event = (OutboxResult) obj;
        ChatController chatController = this.controller;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = chatController.state;
        // Started and sent results remove the placeholder with this key, and a failed result flags
        // it in place.
        String strLocalKey = ChatController.localKey(event.clientId());
        if (event instanceof OutboxStarted) {
            StartResponse startResponse = ((OutboxStarted) event).response;
            ConversationDetail conversationDetail = startResponse.conversation;
            ChatState chatState;
            String str;
            String str2;
            ArrayList arrayList;
            // The filtered list is rebuilt on every pass, so a retry works on the latest items.
            do {
                chatState = (ChatState) mutableStateFlow.getValue();
                str = conversationDetail.id;
                str2 = conversationDetail.state;
                Iterable iterable = chatState.items;
                arrayList = new ArrayList();
                for (Object obj3 : iterable) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((ThreadItem) obj3).id, strLocalKey)) {
                        arrayList.add(obj3);
                    }
                }
            } while (!mutableStateFlow.compareAndSet(chatState, ChatState.copy$default(chatState, null, null, null, str, str2, ChatController.mergeMessages(arrayList, conversationDetail.messages), false, false, chatState.handoff || startResponse.handoff != null, false, null, null, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268435143)));
            // Subscribes to the socket and selects the locale only after the state holds the new
            // conversation id.
            chatController.chatSocket.subscribe(conversationDetail.id);
            chatController.selectLocale(conversationDetail.visitorLanguage);
        } else if (event instanceof OutboxSent) {
            ChatState chatState2;
            ArrayList arrayList2;
            SendResponse sendResponse;
            do {
                chatState2 = (ChatState) mutableStateFlow.getValue();
                Iterable iterable2 = chatState2.items;
                arrayList2 = new ArrayList();
                for (Object obj4 : iterable2) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((ThreadItem) obj4).id, strLocalKey)) {
                        arrayList2.add(obj4);
                    }
                }
                sendResponse = ((OutboxSent) event).response;
            } while (!mutableStateFlow.compareAndSet(chatState2, ChatState.copy$default(chatState2, null, null, null, null, null, ChatController.mergeMessages(arrayList2, kotlin.collections.ArraysKt.filterNotNull(new MessageView[]{sendResponse.message, sendResponse.ai})), false, false, chatState2.handoff || sendResponse.handoff != null, false, null, null, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268435039)));
        } else {
            if (!(event instanceof OutboxFailed)) {
                // Any other result type throws, so a new OutboxResult subtype needs its own branch
                // here.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            ChatState chatState3;
            ArrayList arrayList3;
            String message;
            do {
                chatState3 = (ChatState) mutableStateFlow.getValue();
                Iterable iterable3 = chatState3.items;
                arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (ThreadItem threadItem : (Iterable<ThreadItem>) iterable3) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(threadItem.id, strLocalKey)) {
                        // The item stays in place with changed flags, so the list keeps its size
                        // and order.
                        threadItem = ThreadItem.copy(threadItem, false, true, null, 3999);
                    }
                    arrayList3.add(threadItem);
                }
                message = ((OutboxFailed) event).message;
                // Only this exact text, with its typographic apostrophe, is replaced by the
                // localized "gaveUp" string. Any other message is shown as it is.
                if (kotlin.jvm.internal.Intrinsics.areEqual(message, "Couldn’t send after several tries.")) {
                    message = LocalStrings.translate("gaveUp");
                }
            } while (!mutableStateFlow.compareAndSet(chatState3, ChatState.copy$default(chatState3, null, null, null, null, null, arrayList3, false, false, false, false, null, message, null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268427231)));
        }
        // For sent results the locale is updated after the state loop has finished.
        if (event instanceof OutboxSent) {
            chatController.selectLocale(((OutboxSent) event).response.visitorLanguage);
        }
        // Runs for every result type.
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
