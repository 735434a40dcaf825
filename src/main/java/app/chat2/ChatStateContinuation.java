package app.chat2;

import cache.CacheLoader;

/**
 * Resumption state for CacheLoader.load. n stores the result and re-enters load with this object.
 */
public final class ChatStateContinuation extends s7.c_2 {
    public final CacheLoader function;
    public String key;
    public Object state;
    public int label;
    public CacheLoader caller;

    public ChatStateContinuation(CacheLoader function, s7.c_2 completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object n(Object result) {
        this.state = result;
        // Sets the high bit before re-entry; for example, label 1 becomes 0x80000001.
        this.label = label | 0x80000000;
        return this.function.load(null, this);
    }
}
