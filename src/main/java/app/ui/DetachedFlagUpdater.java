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
public final class DetachedFlagUpdater extends SuspendLambda implements BiTransformer {
  public final PressGestureScopeImpl state;

  public DetachedFlagUpdater(PressGestureScopeImpl state, Continuation completion) {
    super(2, completion);
    this.state = state;
  }

  @Override
  public final Object apply(Object o, Object o1) {
    // Each call runs a fresh copy.
    DetachedFlagUpdater task = (DetachedFlagUpdater) create((CoroutineScope) o, (Continuation) o1);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object o, Continuation completion) {
    return new DetachedFlagUpdater(state, completion);
  }

  @Override
  public final Object invokeSuspend(Object o) {
    ResultKt.throwOnFailure(o);
    PressGestureScopeImpl state = this.state;
    state.cancel();
    return Unit.INSTANCE;
  }
}
