/*
 * Returns PreChatRequest.$serializer.INSTANCE, giving callers the PreChatRequest serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class PreChatRequestSerializers {
   public final KSerializer serializer() {
      return PreChatRequest.$serializer.INSTANCE;
   }
}
