package app.flow;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.semantics.Role;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * The base of the clickable nodes as the copies here use it. It stands for foundation's
 * AbstractClickableNode, which Java can't extend (its constructor and key handlers carry value-class
 * mangling).
 */
public abstract class GestureNode extends Modifier.Node {
    public final MutableInteractionSource interactionSource;
    public final IndicationNodeFactory indicationNodeFactory;
    public boolean enabled;
    public final String label;
    public final Role role;
    public Function0 onClick;

    public GestureNode(MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory, boolean enabled, String label, Role role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indicationNodeFactory = indicationNodeFactory;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    /** The node's pointer input (clickPointerInput), run with the pointer input scope. */
    public abstract Object handlePointerInput(PointerInputScope scope, Continuation continuation);
}
