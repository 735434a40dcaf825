/*
 * Holds one suspended fetchArticleTitles call on one ChatApi: the value it resumed with and the
 * point to resume from.
 */
package app.chat2;

/**
 * Resumption state for ChatApi.fetchArticleTitles, re-entered with nulls and this object.
 */
public final class FetchArticleTitlesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatApi owner;

    public FetchArticleTitlesContinuation(ChatApi owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets fetchArticleTitles recognise its own continuation on re-entry;
        // for example, label 1 becomes 0x80000001.
        this.label = label | 0x80000000;
        return this.owner.fetchArticleTitles(null, null, this);
    }
}
