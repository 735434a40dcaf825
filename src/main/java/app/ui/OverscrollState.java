package app.ui;

import s7.c_2;

import app.ui.T0_2;

public final class OverscrollState extends c_2 {
  public final T0_2 owner;

  public m7.e_2 deferred;

  public int label;

  public Object value;

  public T0_2 state;

  public z7.a_2 producer;

  public float amount;

  public OverscrollState(T0_2 owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object value) {
    this.value = value;
    // The sign bit marks a resume; owner.a receives this state back.
    label |= Integer.MIN_VALUE;
    return owner.a(null, null, this);
  }
}
