package app.ui;

import app.ui.i0_2;
import app.ui.m_2;
import app.ui.q0_2;
import app.ui.r_2;

public final class StateCheckLambda extends A7.l_2 implements z7.a_2 {
  public final int kind;

  public final i0_2 state;

  public StateCheckLambda(i0_2 state, int kind) {
    super(0);
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object b() {
    // Kind 0 sends r_2.a, 1 reports an idle check, and any other value rebuilds the decay.
    switch (kind) {
      case 0:
        {
          N7.v_2 channel = state.I;
          // With no channel, nothing is sent; the result is still B_2.a.
          if (channel != null) {
            channel.o(r_2.a);
          }
          return m7.B_2.a;
        }
      case 1:
        {
          // True only when a.c() is false and b is null or b.b() is false.
          q0_2 scrollLogic = state.R;
          boolean busy;
          if (!scrollLogic.a.c()) {
            t.k0_2 animation = scrollLogic.b;
            busy = false;
            if (animation != null ? animation.b() : false) {
              busy = true;
            }
          } else {
            busy = true;
          }
          return !busy;
        }
      default:
        {
          H.P0_2 localKey = q0.g0_2.f;
          i0_2 node = state;
          K0.b_2 density = (K0.b_2) p0.f.i(node, localKey);
          m_2 holder = node.Q;
          l.D_2 decay = new l.D_2(density);
          // The decay is rebuilt from the current density on every call.
          holder.a = new s.s_2(decay);
          return m7.B_2.a;
        }
    }
  }
}
