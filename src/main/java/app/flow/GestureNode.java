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
 * mangling). active is the node's enabled flag and listener its onClick.
 */
public abstract class GestureNode extends Modifier.Node {
    public final MutableInteractionSource source;
    public final IndicationNodeFactory decoration;
    public boolean active;
    public final String label;
    public final Role descriptor;
    public Function0 listener;

    public GestureNode(MutableInteractionSource source, IndicationNodeFactory decoration, boolean enabled, String label, Role descriptor, Function0 callback) {
        this.source = source;
        this.decoration = decoration;
        this.active = enabled;
        this.label = label;
        this.descriptor = descriptor;
        this.listener = callback;
    }

    /** The node's pointer input (clickPointerInput), run with the pointer input scope. */
    public abstract Object handlePointerInput(PointerInputScope scope, Continuation continuation);
}
