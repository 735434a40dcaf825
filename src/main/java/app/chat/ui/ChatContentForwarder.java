/*
 * Holds the ten arguments of ChatComposablesKt.ChatContent and, when invoked as a two-argument
 * function with a Composer, calls ChatContent again with those same values and that composer. The
 * fields are final and set only in the constructor, so every invocation renders the same state,
 * palette, width, modifier and callbacks.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatState;

/**
 * Re-invokes {@link ChatComposablesKt#ChatContent} with the captured arguments.
 */
public final class ChatContentForwarder implements Function2 {
    /**
     * invoke passes these fields to ChatContent by position in this declaration order, so swapping
     * two same-typed callbacks in that call would still compile.
     */
    public final ChatState state;
    public final ChatPalette palette;
    public final float bubbleWidth;
    public final Modifier modifier;
    public final Function0 talkToHuman;
    public final Function2 rate;
    public final Function1 openArticle;
    public final Function1 submitEmail;
    public final Function1 retry;
    public final Function1 discard;

    public ChatContentForwarder(ChatState state, ChatPalette palette, float bubbleWidth, Modifier modifier, Function0 talkToHuman, Function2 rate, Function1 openArticle, Function1 submitEmail, Function1 retry, Function1 discard, int flags) {
        this.state = state;
        this.palette = palette;
        this.bubbleWidth = bubbleWidth;
        this.modifier = modifier;
        this.talkToHuman = talkToHuman;
        this.rate = rate;
        this.openArticle = openArticle;
        this.submitEmail = submitEmail;
        this.retry = retry;
        this.discard = discard;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer fails here with a ClassCastException.
        Composer composer = (Composer) composerArg;
        // The changed argument is always RecomposeScopeImplKt.updateChangedFlags(1), and none of the captured values feed into it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatComposablesKt.ChatContent(this.state, this.palette, this.bubbleWidth, this.modifier, this.talkToHuman, this.rate, this.openArticle, this.submitEmail, this.retry, this.discard, composer, changed);
        // Kotlin callers of a Function2 standing for a Unit-returning lambda expect Unit.INSTANCE
        // as its result.
        return Unit.INSTANCE;
    }
}
