package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;

public final class FlingScrollState extends ContinuationImpl {
  public final DragGestureNode owner;

  public DragGestureNode state;

  public DragEvent.DragStopped listener;

  public Object value;

  public int label;

  public FlingScrollState(DragGestureNode owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    // The sign bit marks a resume; processDragStop is private to DragGestureNode, so the stop
    // event goes in through onDragEvent, which queues it for processDragStop.
    label |= Integer.MIN_VALUE;
    owner.onDragEvent(listener);
    return Unit.INSTANCE;
  }
}
