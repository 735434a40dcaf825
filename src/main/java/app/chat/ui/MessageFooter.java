package app.chat.ui;

import C.m0;

import app.chat2.ThreadItem;

/**
 * Footer with two shapes, picked by the constructor. Mode 0 is the not-sent footer with retry and
 * delete, mode 1 the feedback footer. first and second hold callbacks whose type depends on mode
 * and are cast back in h.
 */
public final class MessageFooter implements z7.e_2 {
    public final int mode;
    public final ThreadItem message;
    public final ChatPalette theme;
    public final m7.e_2 first;
    public final m7.e_2 second;

    /**
     * Mode 1: first is the feedback callback, second the talk-to-human action.
     */
    public MessageFooter(ThreadItem message, ChatPalette theme, z7.e_2 onFeedback, z7.a_2 onTalkToHuman) {
        this.mode = 1;
        this.message = message;
        this.theme = theme;
        this.first = onFeedback;
        this.second = onTalkToHuman;
    }

    /**
     * Mode 0: first is retry, second is delete, and both receive the message clientId.
     */
    public MessageFooter(ChatPalette theme, ThreadItem message, z7.c_2 onRetry, z7.c_2 onDelete) {
        this.mode = 0;
        this.theme = theme;
        this.message = message;
        this.first = onRetry;
        this.second = onDelete;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        // Default treats every mode other than 0 as the feedback footer, so a new constructor
        // needs its own case.
        switch (this.mode) {
            case 0:
                H.p_2 composer = (H.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The notSent label always shows, even when the buttons below are left out.
                    String notSentLabel = LocalStrings.translate("notSent");
                    ChatPalette chatPalette = this.theme;
                    m0.b(notSentLabel, null, ChatComposablesKt.textStyle(chatPalette.errorText, 11.0f, 1.3f, 4), 0, false, 0, 0, composer, 0, 506);
                    String clientId = this.message.clientId;
                    // Retry and delete need a clientId; without one, only the label is drawn.
                    if (clientId != null) {
                        z7.c_2 onRetry = (z7.c_2) this.first;
                        z7.c_2 onDelete = (z7.c_2) this.second;
                        String retryLabel = LocalStrings.translate("retry");
                        composer.P(-983167793);
                        // Each action is rebuilt only when its callback or the clientId reports a
                        // change, so the buttons keep the same handler between passes.
                        boolean retryChanged = composer.f(onRetry) | composer.f(clientId);
                        Object retryAction = composer.G();
                        if (retryChanged || retryAction == H.l_2.a) {
                            retryAction = new ActionCallback(0, clientId, onRetry);
                            composer.Y(retryAction);
                        }
                        composer.p(false);
                        ChatComposablesKt.ActionButton(retryLabel, chatPalette, (z7.a_2) retryAction, composer, 0);
                        String deleteLabel = LocalStrings.translate("delete");
                        composer.P(-983165743);
                        boolean deleteChanged = composer.f(onDelete) | composer.f(clientId);
                        Object deleteAction = composer.G();
                        if (deleteChanged || deleteAction == H.l_2.a) {
                            deleteAction = new ActionCallback(1, clientId, onDelete);
                            composer.Y(deleteAction);
                        }
                        composer.p(false);
                        ChatComposablesKt.ActionButton(deleteLabel, chatPalette, (z7.a_2) deleteAction, composer, 0);
                    }
                }
                return m7.B_2.a;
            default:
                int num = ((Number) p1).intValue();
                z7.e_2 onFeedback = (z7.e_2) this.first;
                H.p_2 composer2 = (H.p_2) p0;
                if ((num & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    String feedback = this.message.aiFeedback;
                    ChatPalette chatPalette2 = this.theme;
                    // HELPFUL and NOT_HELPFUL must match the strings FeedbackClick sends. Any
                    // other value, null included, shows the yes/no prompt.
                    if (A7.k_2.a(feedback, "HELPFUL")) {
                        composer2.P(-943247037);
                        ChatComposablesKt.InfoText(LocalStrings.translate("thanksHelpful"), chatPalette2, composer2, 0);
                        composer2.p(false);
                    } else if (A7.k_2.a(feedback, "NOT_HELPFUL")) {
                        composer2.P(-943244602);
                        ChatComposablesKt.InfoText(LocalStrings.translate("thanksNotHelpful"), chatPalette2, composer2, 0);
                        composer2.p(false);
                    } else {
                        composer2.P(824264486);
                        ChatComposablesKt.InfoText(LocalStrings.translate("didThisHelp"), chatPalette2, composer2, 0);
                        String yesLabel = LocalStrings.translate("yes");
                        composer2.P(-943238785);
                        boolean feedbackChanged1 = composer2.f(onFeedback) | composer2.h(this.message);
                        Object yesAction = composer2.G();
                        if (feedbackChanged1 || yesAction == H.l_2.a) {
                            yesAction = new FeedbackClick(onFeedback, this.message, 0);
                            composer2.Y(yesAction);
                        }
                        composer2.p(false);
                        ChatComposablesKt.ActionButton(yesLabel, chatPalette2, (z7.a_2) yesAction, composer2, 0);
                        String noLabel = LocalStrings.translate("no");
                        composer2.P(-943236253);
                        boolean feedbackChanged2 = composer2.f(onFeedback) | composer2.h(this.message);
                        Object noAction = composer2.G();
                        if (feedbackChanged2 || noAction == H.l_2.a) {
                            noAction = new FeedbackClick(onFeedback, this.message, 1);
                            composer2.Y(noAction);
                        }
                        composer2.p(false);
                        ChatComposablesKt.ActionButton(noLabel, chatPalette2, (z7.a_2) noAction, composer2, 0);
                        // Closes the group opened for the prompt branch. The two inner groups are
                        // closed right after their actions.
                        composer2.p(false);
                    }
                    // The talk-to-human button shows in every feedback state and uses second as
                    // is, with no remembered wrapper.
                    ChatComposablesKt.ActionButton(LocalStrings.translate("talkToHuman"), chatPalette2, (z7.a_2) this.second, composer2, 0);
                }
                return m7.B_2.a;
        }
    }
}
