/*
 * A continuation frame for ValueClassCalls.drag. It keeps the callback, the last pointer scope,
 * the result and the label, and invokeSuspend re-enters drag with itself so the call resumes from
 * these fields.
 */
package app.ui;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ScrollAwaitState extends ContinuationImpl {
  public Function1 continuation;

  public AwaitPointerEventScope lastState;

  public Object result;

  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resume; drag gets this object back.
    label |= Integer.MIN_VALUE;
    return ValueClassCalls.drag(null, 0L, null, this);
  }

  public ScrollAwaitState(Continuation completion) {
    super(completion);
  }
}
