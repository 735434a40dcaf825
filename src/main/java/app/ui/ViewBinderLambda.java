package app.ui;

import android.view.View;

import java.util.List;

import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBinderLambda extends Lambda implements Function1 {
  public final int kind;

  public final Object first;

  public final Object second;

  public ViewBinderLambda(Object first, int kind, Object second) {
    super(1);
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object o) {
    int kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0:
        {
          ((Number) o).longValue();
          UpdatableAnimationState source = (UpdatableAnimationState) first;
          // Hand the pending amount over and reset it.
          float pending = source.getValue();
          source.setValue(0.0F);
          ((Function1) second).invoke(Float.valueOf(pending));
          return Unit.INSTANCE;
        }
      case 1:
        {
          // The index must lie inside the list; List.get throws otherwise.
          int intValue = ((Number) o).intValue();
          return ((Function1) first).invoke(((List) second).get(intValue));
        }
      case 2:
        {
          int intValue = ((Number) o).intValue();
          return ((Function1) first).invoke(((List) second).get(intValue));
        }
      case 3:
        {
          DisposableEffectScope scope = (DisposableEffectScope) o;
          WindowInsetsHolder insetsHolder = (WindowInsetsHolder) first;
          View view = (View) second;
          // The first user attaches the insets listener to the view (insets are requested only when
          // the view is already attached). incrementAccessors counts every call, so only the call
          // that finds 0 attaches the listener; the count and the listener are private to the holder.
          insetsHolder.incrementAccessors(view);
          return (DisposableEffectResult) () -> insetsHolder.decrementAccessors(view);
        }
      default:
        {
          DisposableEffectScope scope = (DisposableEffectScope) o;
          SaveableStateHolder registry = (SaveableStateHolder) first;
          // second leaves the holder's previously composed keys now and goes back in on dispose.
          // LazySaveableStateHolder and that key set are private to foundation, and no public
          // member stands for them, so the result only ends the effect.
          return (DisposableEffectResult) () -> { };
        }
    }
  }
}
