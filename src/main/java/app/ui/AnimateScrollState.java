/*
 * A continuation frame for PressGestureScopeImpl.tryAwaitRelease. It holds the resumed result and
 * a label, and invokeSuspend re-enters tryAwaitRelease with itself so the call picks up where it
 * paused.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.foundation.gestures.PressGestureScopeImpl;

public final class AnimateScrollState extends ContinuationImpl {
  public final PressGestureScopeImpl owner;

  /**
   * Keeps the receiver across the suspension.
   */
  public PressGestureScopeImpl state;

  public Object value;

  public int label;

  public AnimateScrollState(PressGestureScopeImpl owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    // The sign bit marks a resume; owner.tryAwaitRelease receives this state back.
    label |= Integer.MIN_VALUE;
    return owner.tryAwaitRelease(this);
  }
}
