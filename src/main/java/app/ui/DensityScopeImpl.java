package app.ui;

public final class DensityScopeImpl implements T.p_2 {
  @Override
  public final q7.f F(q7.g_2 key) {
    return C7.a_2.u(this, key);
  }

  @Override
  public final Object h(Object o, z7.e_2 operation) {
    // Folds by passing the accumulator and this element to operation.
    return operation.h(o, this);
  }

  @Override
  public final q7.h i(q7.g_2 key) {
    return C7.a_2.P(this, key);
  }

  @Override
  public final q7.h s(q7.h context) {
    return C7.a_2.T(this, context);
  }

  @Override
  public final float y() {
    // Always 1.0.
    return 1.0F;
  }
}
