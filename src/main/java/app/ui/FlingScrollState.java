package app.ui;

import s7.c_2;

import app.ui.i0_2;
import app.ui.u_2;

public final class FlingScrollState extends c_2 {
  public final i0_2 owner;

  public i0_2 state;

  public u_2 listener;

  public Object value;

  public int label;

  public FlingScrollState(i0_2 owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object value) {
    this.value = value;
    // The sign bit marks a resume; x0 receives this state with owner.
    label |= Integer.MIN_VALUE;
    return i0_2.x0(owner, null, this);
  }
}
