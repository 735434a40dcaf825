package app.ui;

import L7.w_2;

import m7.B_2;
import m7.a_2;

import q7.c_2;

import s7.i_2;

import app.ui.Q_2;

import app.functional.e_2;

/**
 * Sets q on the shared state, then calls s.e(null). The flag is written before that call.
 */
public final class EnabledFlagUpdater extends i_2 implements e_2 {
  public final Q_2 state;

  public EnabledFlagUpdater(Q_2 state, c_2 completion) {
    super(2, completion);
    this.state = state;
  }

  @Override
  public final Object h(Object o, Object o1) {
    // Each call runs a fresh copy.
    EnabledFlagUpdater task = (EnabledFlagUpdater) l((w_2) o, (c_2) o1);
    B_2 unit = B_2.a;
    task.n(unit);
    return unit;
  }

  @Override
  public final c_2 l(Object o, c_2 completion) {
    return new EnabledFlagUpdater(state, completion);
  }

  @Override
  public final Object n(Object o) {
    a_2.e(o);
    Q_2 state = this.state;
    state.q = true;
    state.s.e(null);
    return B_2.a;
  }
}
