/*
 * Returns IdentifyResponse.$serializer.INSTANCE, giving callers the IdentifyResponse serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class IdentifyResponseSerializers {
   public final KSerializer serializer() {
      return IdentifyResponse.$serializer.INSTANCE;
   }
}
