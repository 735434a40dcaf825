/*
 * Returns SendRequest.$serializer.INSTANCE, giving callers the SendRequest serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class SendRequestSerializers {
   public final KSerializer serializer() {
      return SendRequest.$serializer.INSTANCE;
   }
}
