package app.flow;

import app.ui.A0_2;
import app.ui.Q0_2;

public final class SuspendingBinder extends GestureNode {
    @Override
    public final Object handlePointerInput(j0.B_2 scope, InputContinuation continuation) {
        GestureLambda pressHandler = new GestureLambda(this, null, 0);
        // Kind 0 notifies the listener only while this node is active.
        DispatchLambda tapHandler = new DispatchLambda(0, this);
        v.r0 sharedState = Q0_2.a;
        Object result = L7.z_2.e(new A0_2(scope, pressHandler, tapHandler, new app.ui.Q_2(scope), null), continuation);
        // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends; any other result
        // completes with unit.
        if (result == r7.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return m7.B_2.a;
    }

    public SuspendingBinder(w.g_2 source, NodeDecoration decoration, boolean enabled, String label, w0.g_2 descriptor, z7.a_2 callback) {
        super(source, decoration, enabled, label, descriptor, callback);
    }
}
