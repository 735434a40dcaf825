package app.chat.ui;

import C.n0_2;

/**
 * A keyboard-action callback that invokes {@code action}.
 */
public final class KeyboardActionHandler implements z7.c_2 {
    public final int kind;
    public final z7.a_2 action;

    public KeyboardActionHandler(z7.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object a(Object o) {
        int kind = this.kind;
        n0_2 scope = (n0_2) o;
        // Every kind runs the same code. The action runs synchronously inside the keyboard
        // callback, and its result is discarded.
        switch(kind){
            case 0: {
                A7.k_2.f(scope, "$this$KeyboardActions");
                action.b();
                break;
            }
            case 1: {
                A7.k_2.f(scope, "$this$KeyboardActions");
                action.b();
                break;
            }
            default: {
                A7.k_2.f(scope, "$this$KeyboardActions");
                action.b();
                break;
            }
        }
        return m7.B_2.a;
    }
}
