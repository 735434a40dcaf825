package app.ui;

import app.ui.Q0_2;

public final class SettleScrollState extends s7.c_2 {
  public j0.z_2 state;

  public j0.j_2 listener;

  public Object value;

  public int label;

  @Override
  public final Object n(Object value) {
    this.value = value;
    // The sign bit marks a resume; Q0_2.d receives this state.
    label |= Integer.MIN_VALUE;
    return Q0_2.d(null, null, this);
  }

  public SettleScrollState(q7.c_2 completion) {
    super(completion);
  }
}
