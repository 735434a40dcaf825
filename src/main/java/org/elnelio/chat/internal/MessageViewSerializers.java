/*
 * Returns MessageView.$serializer.INSTANCE, giving callers the MessageView serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class MessageViewSerializers {
   public final KSerializer serializer() {
      return MessageView.$serializer.INSTANCE;
   }
}
