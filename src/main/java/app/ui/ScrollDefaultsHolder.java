/*
 * A Modifier node that traversal finds under the shared DEFAULTS key.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class ScrollDefaultsHolder extends Modifier.Node implements TraversableNode {
  /**
   * One object for the whole class, so every instance shares the same traverse key.
   */
  public static final Object DEFAULTS = new Object();

  public boolean initialized;

  @Override
  public final Object getTraverseKey() {
    return DEFAULTS;
  }
}
