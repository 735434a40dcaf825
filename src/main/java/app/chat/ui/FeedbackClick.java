package app.chat.ui;

import app.chat2.ThreadItem;

/**
 * Sends the message id with HELPFUL for kind 0 and NOT_HELPFUL for any other kind. MessageFooter
 * compares aiFeedback against these same strings.
 */
public final class FeedbackClick implements z7.a_2 {
    public final int kind;
    public final z7.e_2 onFeedback;
    public final ThreadItem message;

    public FeedbackClick(z7.e_2 onFeedback, ThreadItem message, int kind) {
        this.kind = kind;
        this.onFeedback = onFeedback;
        this.message = message;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                String id = this.message.id;
                onFeedback.h(id, "HELPFUL");
                break;
            default:
                String id2 = this.message.id;
                onFeedback.h(id2, "NOT_HELPFUL");
                break;
        }
        return m7.B_2.a;
    }
}
