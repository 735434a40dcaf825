package app.ui;

import s7.c_2;

import app.ui.Q_2;

public final class ScrollUpdateState extends c_2 {
  public final Q_2 owner;

  public Q_2 state;

  public Object value;

  public int label;

  public ScrollUpdateState(Q_2 owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object n(Object value) {
    this.value = value;
    // The sign bit marks a resume; owner.c receives this state back.
    label |= Integer.MIN_VALUE;
    return owner.c(this);
  }
}
