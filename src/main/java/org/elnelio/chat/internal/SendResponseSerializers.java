/*
 * Returns SendResponse.$serializer.INSTANCE, giving callers the SendResponse serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class SendResponseSerializers {
   public final KSerializer serializer() {
      return SendResponse.$serializer.INSTANCE;
   }
}
