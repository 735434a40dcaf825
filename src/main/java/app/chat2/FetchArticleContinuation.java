package app.chat2;

/**
 * Resumption state for ChatApi.fetchArticle. invokeSuspend re-enters it with this object and null as the first
 * argument.
 */
public final class FetchArticleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatApi owner;

    public FetchArticleContinuation(ChatApi owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | 0x80000000;
        return this.owner.fetchArticle(null, this);
    }
}
