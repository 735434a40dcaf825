/*
 * Holds the state of ChatSession.identify between suspensions, including the stored identity and
 * key it works with. Each resumption records the result and calls identify again with this object
 * as its continuation.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.elnelio.chat.internal.StoredIdentity;

public final class IdentityContinuation extends ContinuationImpl {
    public StoredIdentity identity;
    public String key;
    public final ChatSession service;
    public Object result;
    public ChatSession owner;
    public int label;

    public IdentityContinuation(ChatSession service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flagged label lets identify's compiled state machine continue from its recorded
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.service.identify(null, null, this);
    }
}
