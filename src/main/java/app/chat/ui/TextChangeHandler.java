/*
 * Handles a text change by storing the new string in `state` first and then passing it to
 * `onChange`, so `onChange` already sees the updated state if it reads it. Both kind branches do
 * the same.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * {@code onValueChange} handler for an input field: mirrors the submitted text into
 * {@code state} and forwards it to {@code onChange}.
 */
public final class TextChangeHandler implements Function1 {

    public final int kind;
    public final Function1 onChange;
    public final MutableState state;

    public TextChangeHandler(Function1 onChange, MutableState state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object textArg) {
        int kind = this.kind;
        String it = (String) textArg;
        switch(kind) {
            case 0: {
                // A null string throws here, before `state` or `onChange` is touched.
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                onChange.invoke(it);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                onChange.invoke(it);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
