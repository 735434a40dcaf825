package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#LabeledTextField} with the captured arguments.
 */
public final class LabeledTextForwarder implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final String text;
    public final String hint;
    public final ChatPalette style;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;
    public final Modifier visualTransformation;
    public final boolean enabled;
    public final Function0 trailing;
    public final int changedFlags;
    public final int defaultFlags;

    public LabeledTextForwarder(String label, Function1 onValueChange, String text, String hint,
                                ChatPalette style, int minLines, int maxLines, boolean singleLine,
                                Modifier visualTransformation, boolean enabled, Function0 trailing, int changedFlags, int defaultFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.text = text;
        this.hint = hint;
        this.style = style;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.enabled = enabled;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // changedFlags is ORed with 1 before updateChangedFlags, while defaultFlags is passed raw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // label, text and hint are all Strings, and minLines and maxLines are both ints. Swapping
        // either group compiles silently, so the order must track LabeledTextField's parameters.
        ChatComposablesKt.LabeledTextField(
            this.label,
            this.onValueChange,
            this.text,
            this.hint,
            this.style,
            this.minLines,
            this.maxLines,
            this.singleLine,
            this.visualTransformation,
            this.enabled,
            this.trailing,
            composer,
            changed,
            RecomposeScopeImplKt.updateChangedFlags(0), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
