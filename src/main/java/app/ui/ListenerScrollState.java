package app.ui;

import s7.c_2;

import app.ui.i0_2;
import app.ui.t_2;

public final class ListenerScrollState extends c_2 {
  public final i0_2 owner;

  public i0_2 state;

  public t_2 listener;

  public w.a_2 handle;

  public Object value;

  public int label;

  public ListenerScrollState(i0_2 owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object value) {
    this.value = value;
    // The sign bit marks a resume; w0 receives this state with owner.
    label |= Integer.MIN_VALUE;
    return i0_2.w0(owner, null, this);
  }
}
