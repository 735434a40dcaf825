package app.chat2;

import org.elnelio.chat.internal.OutboxWorker;

public final class OutboxWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final OutboxWorker worker;
    public int label;

    public OutboxWorkerContinuation(OutboxWorker outboxWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = outboxWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering doWork, marking this call as a resume that
        // carries the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
