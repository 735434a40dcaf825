/*
 * Turns a one-argument callback and an id into a no-argument action: invoke passes id to callback
 * and returns Unit. Both switch branches make the same call, so the kind value does not change the
 * result.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String id;

    public ActionCallback(int kind, String id, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.callback.invoke(this.id);
                break;
            default:
                this.callback.invoke(this.id);
                break;
        }
        return Unit.INSTANCE;
    }
}
