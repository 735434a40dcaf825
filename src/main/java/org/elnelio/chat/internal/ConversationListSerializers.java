/*
 * Returns ConversationList.$serializer.INSTANCE, giving callers the ConversationList serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ConversationListSerializers {
   public final KSerializer serializer() {
      return ConversationList.$serializer.INSTANCE;
   }
}
