package app.chat2;

import app.i18n.TranslationStore;

/**
 * Resumption state for TranslationStore.load (the session's catalog cache). invokeSuspend stores the result and re-enters load with this object.
 */
public final class TranslationLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TranslationStore function;
    public String key;
    public Object state;
    public int label;
    public TranslationStore caller;

    public TranslationLoadContinuation(TranslationStore function, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // Sets the high bit before re-entry; for example, label 1 becomes 0x80000001.
        this.label = label | 0x80000000;
        return this.function.load(null, this);
    }
}
