package app.ui;

import C.c1_2;

import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

import app.chat.ui.ItemMapper;

import app.ui.T0_2;

public final class ViewBinderLambda extends A7.l_2 implements z7.c_2 {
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
  public final Object a(Object o) {
    int kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0:
        {
          ((Number) o).longValue();
          T0_2 source = (T0_2) first;
          // Hand the pending amount over and reset it.
          float e = source.e;
          source.e = 0.0F;
          ((z7.c_2) second).a(Float.valueOf(e));
          return m7.B_2.a;
        }
      case 1:
        {
          // The index must lie inside the list; List.get throws otherwise.
          int intValue = ((Number) o).intValue();
          return ((c4.B_2) first).a(((List) second).get(intValue));
        }
      case 2:
        {
          int intValue = ((Number) o).intValue();
          return ((ItemMapper) first).a(((List) second).get(intValue));
        }
      case 3:
        {
          H.I_2 scope = (H.I_2) o;
          x.Q_2 insetsHolder = (x.Q_2) first;
          View view = (View) second;
          x.z_2 listener = insetsHolder.t;
          // The first user attaches the insets listener to the view.
          if (insetsHolder.s == 0) {
            Field field = j1.K_2.a;
            j1.C_2.l(view, listener);
            // Insets are requested only when the view is already attached.
            if (view.isAttachedToWindow()) {
              view.requestApplyInsets();
            }
            view.addOnAttachStateChangeListener(listener);
            j1.K_2.m(view, listener);
          }
          // s counts every call, so only the call that finds 0 attaches the listener.
          insetsHolder.s++;
          return new c1_2(insetsHolder, 4, view);
        }
      default:
        {
          H.I_2 scope = (H.I_2) o;
          z.L_2 registry = (z.L_2) first;
          // second is removed from registry.c immediately; the returned c1_2 holds both.
          registry.c.remove(second);
          return new c1_2(registry, 5, second);
        }
    }
  }
}
