package app.ui;

import s7.c_2;

public final class ScrollRetryState extends c_2 {
  public final A6.K_2 owner;

  public Object result;

  public int label;

  public long offset;

  public ScrollRetryState(A6.K_2 owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object result) {
    this.result = result;
    // The sign bit marks a resume; owner.g receives this state.
    label |= Integer.MIN_VALUE;
    return owner.g(0L, 0L, this);
  }
}
