/*
 * A continuation frame for UpdatableAnimationState.animateToZero. Its fields keep the function,
 * the producer, the state and a float amount between resumptions, and invokeSuspend re-enters
 * animateToZero with itself and two null arguments.
 */
package app.ui;

import androidx.compose.foundation.gestures.UpdatableAnimationState;

import kotlin.Function;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class OverscrollState extends ContinuationImpl {
  public final UpdatableAnimationState owner;

  public Function deferred;

  public int label;

  public Object value;

  public UpdatableAnimationState state;

  public Function0 producer;

  /**
   * A float value that has to survive the suspension.
   */
  public float amount;

  public OverscrollState(UpdatableAnimationState owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    // The sign bit marks a resume; owner.animateToZero receives this state back.
    label |= Integer.MIN_VALUE;
    return owner.animateToZero(null, null, this);
  }
}
