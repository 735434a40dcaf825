package app.ui;

import app.ui.q0_2;

public final class FlingState extends s7.c_2 {
  public q0_2 state;

  public A7.t_2 mutator;

  public Object result;

  public int label;

  @Override
  public final Object n(Object result) {
    this.result = result;
    // The sign bit marks a resume; gestures.a_2.a receives this state.
    label |= Integer.MIN_VALUE;
    return androidx.compose.foundation.gestures.a_2.a(null, 0L, this);
  }

  public FlingState(q7.c_2 completion) {
    super(completion);
  }
}
