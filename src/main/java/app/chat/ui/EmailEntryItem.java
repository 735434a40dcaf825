/*
 * Renders the email entry step as one lazy-list item. It reads the sending and failed flags from
 * the shared ChatState each time the item composes and passes the submit callback through as it
 * is.
 */
package app.chat.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.chat2.ChatState;

public final class EmailEntryItem implements Function3
{
    public final ChatPalette palette;
    public final ChatState   state;
    public final Function1      onSubmit;

    public EmailEntryItem(ChatPalette palette, ChatState state, Function1 onSubmit)
    {
        this.palette = palette;
        this.state = state;
        this.onSubmit = onSubmit;
    }

    @Override public final Object invoke(Object scopeArg, Object composerArg, Object changedArg)
    {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        Composer composer  = (Composer) composerArg;
        int changed     = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((changed & 17) == 16 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // The flags are read when this item composes, so the step shows new emailSending and
            // emailFailed values only once the item recomposes.
            ChatComposablesKt.EmailEntryStep(this.palette, this.state.emailSending,
                    this.state.emailFailed, this.onSubmit, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
