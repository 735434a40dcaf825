package app.ui;

/**
 * Both a() and j() always return 1.0.
 */
public final class UnitDensity implements K0.b_2 {
  @Override
  public final float a() {
    return 1.0F;
  }

  @Override
  public final float j() {
    return 1.0F;
  }
}
