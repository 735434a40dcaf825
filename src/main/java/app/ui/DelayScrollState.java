package app.ui;

public final class DelayScrollState extends s7.c_2 {
  public j0.z_2 state;

  public Object value;

  public int label;

  @Override
  public final Object n(Object value) {
    this.value = value;
    // The sign bit marks a resume of this state.
    label |= Integer.MIN_VALUE;
    return B3.z_2.b(null, this);
  }

  public DelayScrollState(q7.c_2 completion) {
    super(completion);
  }
}
