/*
 * A MotionDurationScale coroutine context element whose scale factor is fixed at 1, so any
 * animation that reads it runs at its normal speed. Java must call the interface's default
 * implementations explicitly, so get, minusKey and plus delegate to them.
 */
package app.ui;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class UnitMotionDurationScale implements MotionDurationScale {
  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key key) {
    return CoroutineContext.Element.DefaultImpls.get(this, key);
  }

  @Override
  public final Object fold(Object initial, Function2 operation) {
    // Folds by passing the accumulator and this element to operation.
    return operation.invoke(initial, this);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key key) {
    return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return CoroutineContext.Element.DefaultImpls.plus(this, context);
  }

  @Override
  public final float getScaleFactor() {
    // Always 1.0.
    return 1.0F;
  }
}
