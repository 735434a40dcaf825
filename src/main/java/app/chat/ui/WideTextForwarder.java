package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#SubmitButton} with the captured arguments.
 */
public final class WideTextForwarder implements Function2 {
    public final String text;
    public final ChatPalette style;
    public final Modifier arrangement;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 content;
    public final int changedFlags;
    public final int defaultFlags;

    public WideTextForwarder(String text, ChatPalette style, Modifier arrangement,
                             boolean enabled, boolean readOnly, Function0 content,
                             int changedFlags, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.arrangement = arrangement;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Only changedFlags is ORed with 1; defaultFlags is passed as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // enabled and readOnly are adjacent booleans passed positionally, so their order must
        // match SubmitButton.
        ChatComposablesKt.SubmitButton(
            this.text,
            this.style,
            this.arrangement,
            this.enabled,
            this.readOnly,
            this.content,
            composer,
            changed,
            this.defaultFlags);
        return Unit.INSTANCE;
    }
}
