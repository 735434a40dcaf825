/*
 * Holds the suspended state of ChatSession.fetchBootstrap. On each resumption it stores the
 * incoming result, flags the label and re-enters fetchBootstrap with this object.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBootstrapContinuation extends ContinuationImpl {
    public ChatSession owner;
    public final ChatSession service;
    public Object result;
    public Object scratch;
    public int label;
    public boolean started;

    public FetchBootstrapContinuation(ChatSession service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is the mark that Kotlin's compiled suspend functions test to tell a
        // resumption from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchBootstrap(false, this);
    }
}
