package app.ui;

import androidx.compose.ui.unit.Density;

/**
 * Both getDensity() and getFontScale() always return 1.0.
 */
public final class UnitDensity implements Density {
  @Override
  public final float getDensity() {
    return 1.0F;
  }

  @Override
  public final float getFontScale() {
    return 1.0F;
  }
}
