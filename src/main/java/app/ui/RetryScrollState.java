package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;

public final class RetryScrollState extends ContinuationImpl {
  public final DragGestureNode owner;

  public DragGestureNode state;

  public Object result;

  public int label;

  public RetryScrollState(DragGestureNode owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; processDragCancel is private to DragGestureNode, so the cancel
    // event goes in through onDragEvent, which queues it for processDragCancel.
    label |= Integer.MIN_VALUE;
    owner.onDragEvent(DragEvent.DragCancelled.INSTANCE);
    return Unit.INSTANCE;
  }
}
