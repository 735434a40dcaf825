/*
 * Returns RequestHumanRequest.$serializer.INSTANCE, giving callers the RequestHumanRequest
 * serializer without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class RequestHumanRequestSerializers {
   public final KSerializer serializer() {
      return RequestHumanRequest.$serializer.INSTANCE;
   }
}
