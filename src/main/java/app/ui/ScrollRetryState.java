/*
 * A continuation frame for ValueClassCalls.onPostFling on a ScrollableNestedScrollConnection.
 * invokeSuspend records the result, marks the label and calls onPostFling with the owner, two 0L
 * values and itself.
 */
package app.ui;

import androidx.compose.foundation.gestures.ScrollableNestedScrollConnection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollRetryState extends ContinuationImpl {
  public final ScrollableNestedScrollConnection owner;

  public Object result;

  public int label;

  /**
   * A long value kept across the suspension.
   */
  public long offset;

  public ScrollRetryState(ScrollableNestedScrollConnection owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; owner.onPostFling receives this state.
    label |= Integer.MIN_VALUE;
    return ValueClassCalls.onPostFling(owner, 0L, 0L, this);
  }
}
