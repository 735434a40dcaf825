package app.ui;

import s7.c_2;

import app.ui.i0_2;

public final class RetryScrollState extends c_2 {
  public final i0_2 owner;

  public i0_2 state;

  public Object result;

  public int label;

  public RetryScrollState(i0_2 owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object result) {
    this.result = result;
    // The sign bit marks a resume; v0 receives this state with owner.
    label |= Integer.MIN_VALUE;
    return i0_2.v0(owner, this);
  }
}
