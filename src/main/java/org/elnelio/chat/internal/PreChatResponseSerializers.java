/*
 * Returns PreChatResponse.$serializer.INSTANCE, giving callers the PreChatResponse serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class PreChatResponseSerializers {
   public final KSerializer serializer() {
      return PreChatResponse.$serializer.INSTANCE;
   }
}
