/*
 * Returns IdentifyRequest.$serializer.INSTANCE, giving callers the IdentifyRequest serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class IdentifyRequestSerializers {
   public final KSerializer serializer() {
      return IdentifyRequest.$serializer.INSTANCE;
   }
}
