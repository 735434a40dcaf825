/*
 * Returns ConversationListItem.$serializer.INSTANCE, giving callers the ConversationListItem
 * serializer without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ConversationListItemSerializers {
   public final KSerializer serializer() {
      return ConversationListItem.$serializer.INSTANCE;
   }
}
