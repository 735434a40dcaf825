/*
 * A suspend lambda with two arguments that cancels a PressGestureScopeImpl. apply makes a fresh
 * copy through create, bound to the given continuation, runs its body once with Unit and returns
 * Unit. The coroutine scope argument is only cast and then ignored.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.foundation.gestures.PressGestureScopeImpl;

import app.functional.BiTransformer;

/**
 * Cancels the shared press scope: isCanceled is set before the mutex is unlocked.
 */
public final class ClosedFlagUpdater extends SuspendLambda implements BiTransformer {
  public final PressGestureScopeImpl state;

  public ClosedFlagUpdater(PressGestureScopeImpl state, Continuation completion) {
    super(2, completion);
    this.state = state;
  }

  @Override
  public final Object apply(Object coroutineScope, Object continuation) {
    ClosedFlagUpdater task = (ClosedFlagUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    // The body never suspends, so it finishes within this call.
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Only the press scope is carried into the copy; the value argument is dropped.
    return new ClosedFlagUpdater(state, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed result is rethrown before cancel runs, so a failed resume never cancels the scope.
    ResultKt.throwOnFailure(result);
    this.state.cancel();
    return Unit.INSTANCE;
  }
}
