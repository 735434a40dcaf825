package app.chat2;

import java.io.UnsupportedEncodingException;

/**
 * Resumption state for ChatApi.fetchArticle. n re-enters it with this object and null as the first
 * argument.
 */
public final class ServiceCallContinuation extends s7.c_2 {
    public Object result;
    public int label;
    public final ChatApi owner;

    public ServiceCallContinuation(ChatApi owner, s7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) throws UnsupportedEncodingException {
        this.result = result;
        this.label = label | 0x80000000;
        return this.owner.fetchArticle(null, this);
    }
}
