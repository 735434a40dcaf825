/*
 * Adapts one call to controller.reportCitations into a suspend lambda that takes a scope and a
 * completion. The body has no suspension points, so each invocation runs the call straight
 * through.
 */
package app.chat2;

/**
 * Calls reportCitations on the controller. ChatEventHandler launches it whenever an incoming message
 * has citations.
 */
public final class ReportCitationsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatController controller;

    /**
     * Arity 2 matches the scope and completion that invoke receives.
     */
    public ReportCitationsCoroutine(ChatController controller, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create builds a new coroutine for each invocation, so separate launches share no state.
        ReportCitationsCoroutine coroutine = (ReportCitationsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend's return value is discarded, and unit is returned instead.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new ReportCitationsCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before reportCitations runs.
        kotlin.ResultKt.throwOnFailure(result);
        this.controller.reportCitations();
        return kotlin.Unit.INSTANCE;
    }
}
