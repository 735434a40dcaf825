package app.ui;

import app.ui.a_2;

public final class ScrollDefaultsHolder extends T.n_2 implements p0.p0_2 {
  public static final a_2 DEFAULTS = new a_2();

  public boolean initialized;

  @Override
  public final Object k() {
    // Every call returns the same shared DEFAULTS instance.
    return DEFAULTS;
  }
}
