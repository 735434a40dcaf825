package app.chat2;

import java.io.UnsupportedEncodingException;

public final class SuspendDContinuation extends s7.c_2 {
    public int label;
    public Object result;
    public final ChatApi this$0;

    public SuspendDContinuation(ChatApi owner, s7.c_2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object n(Object result) throws UnsupportedEncodingException {
        this.result = result;
        // Stores the result and sets the sign bit of label, then re-enters fetchStrings with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStrings(null, this);
    }
}
