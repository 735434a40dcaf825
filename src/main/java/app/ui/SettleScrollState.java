/*
 * A continuation frame for TapGestureDetectorKt.waitForUpOrCancellation. It keeps the pointer
 * scope, the PointerEventPass and the resumed value between resumptions, and invokeSuspend calls
 * waitForUpOrCancellation with null arguments and itself.
 */
package app.ui;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettleScrollState extends ContinuationImpl {
  public AwaitPointerEventScope state;

  /**
   * The pointer pass to go on with after resuming.
   */
  public PointerEventPass listener;

  public Object value;

  public int label;

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    // The sign bit marks a resume; waitForUpOrCancellation receives this state.
    label |= Integer.MIN_VALUE;
    return TapGestureDetectorKt.waitForUpOrCancellation(null, null, this);
  }

  public SettleScrollState(Continuation completion) {
    super(completion);
  }
}
