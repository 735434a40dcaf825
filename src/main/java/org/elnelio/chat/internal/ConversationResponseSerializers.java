/*
 * Returns ConversationResponse.$serializer.INSTANCE, giving callers the ConversationResponse
 * serializer without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ConversationResponseSerializers {
   public final KSerializer serializer() {
      return ConversationResponse.$serializer.INSTANCE;
   }
}
