/*
 * A continuation frame for ValueClassCalls.doFlingAnimation. Its fields keep the ScrollingLogic
 * and a long holder across the suspension, and invokeSuspend passes itself back to
 * doFlingAnimation with null and 0L as the other arguments.
 */
package app.ui;

import androidx.compose.foundation.gestures.ScrollingLogic;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class FlingState extends ContinuationImpl {
  public ScrollingLogic state;

  public Ref.LongRef mutator;

  public Object result;

  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; doFlingAnimation receives this state.
    label |= Integer.MIN_VALUE;
    return ValueClassCalls.doFlingAnimation(null, 0L, this);
  }

  public FlingState(Continuation completion) {
    super(completion);
  }
}
