/*
 * Holds the state of OutboxSender.flushOutbox across suspensions: the mutex, the current row, a
 * depth counter and the owner. On resumption it stores the result and re-enters flushOutbox with
 * this object.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushOutboxContinuation extends ContinuationImpl {
    public int depth;
    public kotlinx.coroutines.sync.Mutex lock;
    public final OutboxSender service;
    public Object result;
    public OutboxSender owner;
    public int label;
    public OutboxRow row;

    public FlushOutboxContinuation(OutboxSender service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as being resumed, not passed in by a fresh caller.
        this.label |= Integer.MIN_VALUE;
        return this.service.flushOutbox(this);
    }
}
