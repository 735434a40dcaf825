package app.flow;

import androidx.compose.foundation.gestures.PressGestureScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * A clickable node's onPress for detectTapAndPress (a suspend PressGestureScope.(Offset) -> Unit):
 * while the node is enabled, the press waits for its release. Foundation's press handling also
 * emits press interactions to the node's interactionSource; that needs an Offset, which Java
 * can't build.
 */
public final class GestureLambda extends Lambda implements Function3 {
    public final GestureNode node;
    public final int kind;

    public GestureLambda(GestureNode node, Continuation completion, int kind) {
        super(3);
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object offset, Object continuation) {
        if (!this.node.enabled) {
            return Unit.INSTANCE;
        }
        // A tail call: the suspension, if any, is passed up as it is.
        return ((PressGestureScope) scope).tryAwaitRelease((Continuation) continuation);
    }
}
