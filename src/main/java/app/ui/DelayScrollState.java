package app.ui;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayScrollState extends ContinuationImpl {
  public AwaitPointerEventScope state;

  public Object value;

  public int label;

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    // The sign bit marks a resume of this state.
    label |= Integer.MIN_VALUE;
    return ForEachGestureKt.awaitAllPointersUp(null, null, this);
  }

  public DelayScrollState(Continuation completion) {
    super(completion);
  }
}
