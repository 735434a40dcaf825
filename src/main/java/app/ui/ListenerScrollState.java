package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.interaction.DragInteraction;

public final class ListenerScrollState extends ContinuationImpl {
  public final DragGestureNode owner;

  public DragGestureNode state;

  public DragEvent.DragStarted listener;

  public DragInteraction.Start handle;

  public Object value;

  public int label;

  public ListenerScrollState(DragGestureNode owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    // The sign bit marks a resume; processDragStart is private to DragGestureNode, so the start
    // event goes in through onDragEvent, which queues it for processDragStart.
    label |= Integer.MIN_VALUE;
    owner.onDragEvent(listener);
    return Unit.INSTANCE;
  }
}
