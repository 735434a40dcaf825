/*
 * Keeps the saved state of a suspended ChatSession.bootstrap call: its argument, mutex, resume
 * label and result.
 */
package app.chat2;

public final class BootstrapLockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object arg;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int label;
    public Object result;
    public final ChatSession this$0;

    public BootstrapLockContinuation(ChatSession chatsession, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatsession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering bootstrap with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bootstrap(this);
    }
}
