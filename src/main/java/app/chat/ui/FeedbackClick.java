/*
 * No-argument action that reports feedback on a message: it calls onFeedback with the message id
 * and "HELPFUL" for kind 0, or "NOT_HELPFUL" for any other kind.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat2.ThreadItem;

public final class FeedbackClick implements Function0 {
    public final int kind;
    public final Function2 onFeedback;
    public final ThreadItem message;

    public FeedbackClick(Function2 onFeedback, ThreadItem message, int kind) {
        this.kind = kind;
        this.onFeedback = onFeedback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onFeedback.invoke(this.message.id, "HELPFUL");
                break;
            // Any kind other than 0, not just 1, reports NOT_HELPFUL.
            default:
                onFeedback.invoke(this.message.id, "NOT_HELPFUL");
                break;
        }
        return Unit.INSTANCE;
    }
}
