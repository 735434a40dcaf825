/*
 * Writes each new text value into a single MutableState. The four kind branches are identical, so
 * `kind` only picks which branch runs and never changes the result.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The {@code onValueChange} handler of a text field: it writes the submitted value
 * into {@code state}.
 */
public final class TextSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public TextSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object textArg) {
        int kind = this.kind;
        String it = (String) textArg;
        switch(kind){
            case 0: {
                // A null argument throws at this check and leaves `state` unchanged; a non-String
                // argument fails the cast above first.
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
