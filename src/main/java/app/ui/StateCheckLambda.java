package app.ui;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.ScrollableNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateCheckLambda extends Lambda implements Function0 {
  public final int kind;

  public final ScrollableNode state;

  public StateCheckLambda(ScrollableNode state, int kind) {
    super(0);
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Kind 0 sends DragCancelled, 1 reports an idle check, and any other value rebuilds the decay.
    switch (kind) {
      case 0:
        {
          // The channel is private to DragGestureNode; onDragEvent sends the event to it.
          // The result is Unit.INSTANCE.
          state.onDragEvent(DragEvent.DragCancelled.INSTANCE);
          return Unit.INSTANCE;
        }
      case 1:
        {
          // True only when the scrollable state is not scrolling and the overscroll effect is
          // null or not in progress. The scrolling logic is private to the node; startDragImmediately
          // asks it that (shouldScrollImmediately).
          boolean busy = state.startDragImmediately();
          return !busy;
        }
      default:
        {
          // The decay is rebuilt from the current density on every call: the default fling
          // behavior is private to the node, and onDensityChange gives it
          // splineBasedDecay(currentValueOf(LocalDensity)).
          state.onDensityChange();
          return Unit.INSTANCE;
        }
    }
  }
}
