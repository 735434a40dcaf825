/*
 * Adapts a one-argument callback into a no-argument click handler bound to one conversation list
 * item.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.elnelio.chat.internal.ConversationListItem;

/**
 * Opens one earlier conversation: calls onClick with the item's id.
 */
public final class OpenConversationAction implements Function0 {
    public final Function1 onClick;
    public final ConversationListItem item;

    public OpenConversationAction(Function1 onClick, ConversationListItem item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item.id);
        // Unit is returned because Function0 must produce a value; onClick's own result is
        // dropped.
        return Unit.INSTANCE;
    }
}
