package app.chat2;

import org.elnelio.chat.internal.OutboxWorker;

public final class OutboxWorkerContinuation extends s7.c_2 {
    public Object result;
    public final OutboxWorker worker;
    public int label;

    public OutboxWorkerContinuation(OutboxWorker outboxWorker, s7.c_2 continuationImpl) {
        super(continuationImpl);
        this.worker = outboxWorker;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering f, marking this call as a resume that
        // carries the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.worker.f(this);
    }
}
