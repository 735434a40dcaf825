/*
 * Holds startChat's progress between suspensions. label records where to resume, and controller,
 * detailStep, bootstrap and conversation are fields that startChat can use to carry values across
 * suspensions. invokeSuspend stores the resumed result, sets the top bit of label and calls
 * startChat again with this object.
 */
package app.chat2;

import org.elnelio.chat.internal.BootstrapResponse;
import org.elnelio.chat.internal.ConversationDetail;

public final class StartChatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatController controller;
    public final ChatController store;
    public Object result;
    public AppIdentity detailStep;
    public int label;
    public BootstrapResponse bootstrap;
    public ConversationDetail conversation;

    public StartChatContinuation(ChatController store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | 0x80000000;
        return this.store.startChat(this);
    }
}
