/*
 * Adapts a no-argument action to the `KeyboardActions` callback shape: each invoke checks that the
 * scope is non-null, then runs `action` once and returns Unit. All three kind branches do the
 * same, so `kind` changes no behaviour.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * A keyboard-action callback that invokes {@code action}.
 */
public final class KeyboardActionHandler implements Function1 {
    public final int kind;
    public final Function0 action;

    public KeyboardActionHandler(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        // A null scope makes the check throw before `action` runs.
        int kind = this.kind;
        KeyboardActionScope scope = (KeyboardActionScope) scopeArg;
        switch(kind){
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                action.invoke();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                action.invoke();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
