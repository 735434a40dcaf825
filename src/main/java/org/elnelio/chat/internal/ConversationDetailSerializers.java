/*
 * Returns ConversationDetail.$serializer.INSTANCE, giving callers the ConversationDetail
 * serializer without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ConversationDetailSerializers {
   public final KSerializer serializer() {
      return ConversationDetail.$serializer.INSTANCE;
   }
}
