/*
 * Compose modifier node that turns taps into onClick calls. Its pointer-input handler runs
 * tap-and-press detection with a GestureLambda for presses and a kind-0 DispatchLambda for taps.
 * The constructor passes every setting on to GestureNode.
 */
package app.flow;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.semantics.Role;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class ClickableNode extends GestureNode {
    @Override
    public final Object handlePointerInput(PointerInputScope scope, Continuation continuation) {
        GestureLambda pressHandler = new GestureLambda(this, null, 0);
        // Kind 0 calls onClick only while this node is enabled.
        DispatchLambda tapHandler = new DispatchLambda(0, this);
        // detectTapAndPress makes the PressGestureScopeImpl over scope and runs its loop in a coroutineScope.
        Object result = TapGestureDetectorKt.detectTapAndPress(scope, pressHandler, tapHandler, continuation);
        // When the detector suspends, the coroutine marker is returned so that the caller resumes
        // later. Otherwise detection has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public ClickableNode(MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory, boolean enabled, String label, Role role, Function0 onClick) {
        super(interactionSource, indicationNodeFactory, enabled, label, role, onClick);
    }
}
