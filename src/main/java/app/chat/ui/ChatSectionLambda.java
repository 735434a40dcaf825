/*
 * Supplies three lazy-list item bodies selected by kind. Kind 0 and 1 show a hint with the
 * translated "earlierConversations" or "resolvedNote" text and need a ChatPalette payload. Any
 * other kind needs a ChatState and emits a Box of size 1 with no content. Its semantics give it a
 * content description of the translated "aiAnswering" or "agentTyping" text. Every branch skips
 * its work when the changed flags and composer allow it.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.chat2.ChatState;

public final class ChatSectionLambda implements Function3
{
    public final int    kind;
    /**
     * A ChatPalette for kind 0 and 1 and a ChatState for any other kind. A mismatched type throws
     * ClassCastException in invoke.
     */
    public final Object payload;

    public ChatSectionLambda(int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override public final Object invoke(Object scopeArg, Object composerArg, Object changedArg)
    {
        switch (kind)
        {
            case 0:
                {
                    LazyItemScope itemScope      = (LazyItemScope) scopeArg;
                    Composer composer       = (Composer) composerArg;
                    int changed          = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.getSkipping())
                    {
                        composer.skipToGroupEnd();
                    }
                    else
                    {
                        // The text is looked up on every composition, so a language set through
                        // LocalStrings.setLanguage shows up when this item recomposes.
                        ChatComposablesKt.HintText(
                                LocalStrings.translate("earlierConversations"),
                                (ChatPalette) payload, composer, 0);
                    }

                    return Unit.INSTANCE;
                }

            case 1:
                {
                    LazyItemScope itemScope     = (LazyItemScope) scopeArg;
                    Composer composer      = (Composer) composerArg;
                    int changed         = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.getSkipping())
                    {
                        composer.skipToGroupEnd();
                    }
                    else
                    {
                        ChatComposablesKt.HintText(
                                LocalStrings.translate("resolvedNote"),
                                (ChatPalette) payload, composer, 0);
                    }

                    return Unit.INSTANCE;
                }

            default:
                {
                    LazyItemScope itemScope      = (LazyItemScope) scopeArg;
                    Composer composer       = (Composer) composerArg;
                    int changed          = ((Number) changedArg).intValue();
                    // This cast runs before the skip check, so a payload of the wrong type fails
                    // even when composition would be skipped.
                    ChatState state      = (ChatState) payload;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.getSkipping())
                    {
                        composer.skipToGroupEnd();
                    }
                    else
                    {
                        Modifier modifier = JavaCompose.size(Modifier.Companion, 1);
                        // The semantics block built from state is reused across passes through composer.rememberedValue()
                        // and updateRememberedValue. It is rebuilt only when changedInstance(state) is true or the stored value
                        // equals Composer.Companion.getEmpty(). Keep the startReplaceGroup and endReplaceGroup calls paired around this
                        // block.
                        composer.startReplaceGroup(-914157431);
                        // changedInstance compares the state by instance. A new ChatState object
                        // therefore rebuilds the block even when its fields are unchanged.
                        boolean stateChanged = composer.changedInstance(state);
                        Object  remembered   = composer.rememberedValue();
                        if (stateChanged || remembered == Composer.Companion.getEmpty())
                        {
                            // The block reads state.aiAnswering when it runs, not when it is
                            // built. With only the built-in texts, it describes the box as
                            // "Answering…" while the flag is true and "Typing…" otherwise.
                            remembered = (Function1) receiver -> { SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, LocalStrings.translate(state.aiAnswering ? "aiAnswering" : "agentTyping")); return Unit.INSTANCE; };
                            composer.updateRememberedValue(remembered);
                        }

                        Function1 semantics = (Function1) remembered;
                        composer.endReplaceGroup();
                        // mergeDescendants is false, and the Box has no children, so the
                        // description set by the semantics block is all it exposes.
                        BoxKt.Box(SemanticsModifierKt.semantics(modifier, false, semantics), composer, 0);
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
