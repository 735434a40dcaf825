/*
 * Draws the line under a chat message, with labels from LocalStrings and buttons from
 * ChatComposablesKt. Each button action is remembered in the composition and rebuilt only when its
 * callback or the message data it uses reports a change. Retry and delete use ActionCallback, and
 * the rating buttons use FeedbackClick.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.ThreadItem;

/**
 * Footer with two shapes, picked by the constructor. Mode 0 is the not-sent footer with retry and
 * delete, mode 1 the feedback footer. first and second hold callbacks whose type depends on mode
 * and are cast back in invoke.
 */
public final class MessageFooter implements Function2 {
    public final int mode;
    public final ThreadItem message;
    public final ChatPalette theme;
    public final Function first;
    public final Function second;

    /**
     * Sets mode 1. first must be the Function2 feedback callback and second the Function0
     * talk-to-human action, since invoke casts them to those types.
     */
    public MessageFooter(ThreadItem message, ChatPalette theme, Function2 onFeedback, Function0 onTalkToHuman) {
        this.mode = 1;
        this.message = message;
        this.theme = theme;
        this.first = onFeedback;
        this.second = onTalkToHuman;
    }

    /**
     * Sets mode 0. first and second are the Function1 retry and delete callbacks, each later
     * called with the message's clientId.
     */
    public MessageFooter(ChatPalette theme, ThreadItem message, Function1 onRetry, Function1 onDelete) {
        this.mode = 0;
        this.theme = theme;
        this.message = message;
        this.first = onRetry;
        this.second = onDelete;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skips only when the change bits & 3 equal 2 and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The not-sent label uses alertText at size 11 and is drawn even when there is
                    // no clientId.
                    String notSentLabel = LocalStrings.translate("notSent");
                    ChatPalette chatPalette = this.theme;
                    JavaCompose.BasicText(notSentLabel, null, ChatComposablesKt.textStyle(chatPalette.alertText, 11.0f, null, 1.3f), null, 0, false, 0, 0, null, composer, 0, 506);
                    String clientId = this.message.clientId;
                    // With a null clientId only the not-sent label is drawn, without retry or
                    // delete.
                    if (clientId != null) {
                        Function1 onRetry = (Function1) this.first;
                        Function1 onDelete = (Function1) this.second;
                        String retryLabel = LocalStrings.translate("retry");
                        composer.startReplaceGroup(-983167793);
                        // The retry action is rebuilt when onRetry or clientId reports a change;
                        // pressing it calls onRetry with clientId.
                        boolean retryChanged = composer.changed(onRetry) | composer.changed(clientId);
                        Object retryAction = composer.rememberedValue();
                        if (retryChanged || retryAction == Composer.Companion.getEmpty()) {
                            retryAction = new ActionCallback(0, clientId, onRetry);
                            composer.updateRememberedValue(retryAction);
                        }
                        composer.endReplaceGroup();
                        ChatComposablesKt.ActionButton(retryLabel, chatPalette, (Function0) retryAction, composer, 0);
                        String deleteLabel = LocalStrings.translate("delete");
                        composer.startReplaceGroup(-983165743);
                        // Delete follows the same pattern, with its own group key so the two
                        // remembered actions stay in separate slots.
                        boolean deleteChanged = composer.changed(onDelete) | composer.changed(clientId);
                        Object deleteAction = composer.rememberedValue();
                        if (deleteChanged || deleteAction == Composer.Companion.getEmpty()) {
                            deleteAction = new ActionCallback(1, clientId, onDelete);
                            composer.updateRememberedValue(deleteAction);
                        }
                        composer.endReplaceGroup();
                        ChatComposablesKt.ActionButton(deleteLabel, chatPalette, (Function0) deleteAction, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            // Every mode other than 0 takes this feedback path.
            default:
                // In this branch, unboxing and casts happen before the skip check.
                int changed = ((Number) changedArg).intValue();
                Function2 onFeedback = (Function2) this.first;
                Composer composer2 = (Composer) composerArg;
                if ((changed & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String feedback = this.message.aiFeedback;
                    ChatPalette chatPalette2 = this.theme;
                    // Intrinsics.areEqual accepts null, so a message with no aiFeedback falls
                    // through to the prompt branch.
                    if (Intrinsics.areEqual(feedback, "HELPFUL")) {
                        composer2.startReplaceGroup(-943247037);
                        ChatComposablesKt.InfoText(LocalStrings.translate("thanksHelpful"), chatPalette2, composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (Intrinsics.areEqual(feedback, "NOT_HELPFUL")) {
                        composer2.startReplaceGroup(-943244602);
                        ChatComposablesKt.InfoText(LocalStrings.translate("thanksNotHelpful"), chatPalette2, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        // This group encloses the yes and no groups and is closed only after the
                        // no button, which keeps the groups nested.
                        composer2.startReplaceGroup(824264486);
                        ChatComposablesKt.InfoText(LocalStrings.translate("didThisHelp"), chatPalette2, composer2, 0);
                        String yesLabel = LocalStrings.translate("yes");
                        composer2.startReplaceGroup(-943238785);
                        // The message is compared by instance here, so a new ThreadItem object
                        // rebuilds the action even when the id is the same.
                        boolean feedbackChanged1 = composer2.changed(onFeedback) | composer2.changedInstance(this.message);
                        Object yesAction = composer2.rememberedValue();
                        if (feedbackChanged1 || yesAction == Composer.Companion.getEmpty()) {
                            yesAction = new FeedbackClick(onFeedback, this.message, 0);
                            composer2.updateRememberedValue(yesAction);
                        }
                        composer2.endReplaceGroup();
                        ChatComposablesKt.ActionButton(yesLabel, chatPalette2, (Function0) yesAction, composer2, 0);
                        String noLabel = LocalStrings.translate("no");
                        composer2.startReplaceGroup(-943236253);
                        boolean feedbackChanged2 = composer2.changed(onFeedback) | composer2.changedInstance(this.message);
                        Object noAction = composer2.rememberedValue();
                        if (feedbackChanged2 || noAction == Composer.Companion.getEmpty()) {
                            // Kind 1 makes this FeedbackClick send NOT_HELPFUL.
                            noAction = new FeedbackClick(onFeedback, this.message, 1);
                            composer2.updateRememberedValue(noAction);
                        }
                        composer2.endReplaceGroup();
                        ChatComposablesKt.ActionButton(noLabel, chatPalette2, (Function0) noAction, composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    // The talk-to-human button is drawn after whichever feedback branch ran;
                    // second is used directly as the action, not remembered.
                    ChatComposablesKt.ActionButton(LocalStrings.translate("talkToHuman"), chatPalette2, (Function0) this.second, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
