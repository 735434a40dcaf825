package app.ui;

import app.ui.C_2;

public final class ScrollAwaitState extends s7.c_2 {
  public z7.c_2 continuation;

  public j0.z_2 lastState;

  public Object result;

  public int label;

  @Override
  public final Object n(Object result) {
    this.result = result;
    // The sign bit marks a resume; C_2.c gets this object back.
    label |= Integer.MIN_VALUE;
    return C_2.c(null, 0L, null, this);
  }

  public ScrollAwaitState(q7.c_2 completion) {
    super(completion);
  }
}
