/*
 * Returns PreChatConfig.$serializer.INSTANCE, the same serializer WidgetConfig uses for its
 * preChat element.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class PreChatConfigSerializers {
   public final KSerializer serializer() {
      return PreChatConfig.$serializer.INSTANCE;
   }
}
