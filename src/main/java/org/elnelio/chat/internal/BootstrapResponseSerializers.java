/*
 * Returns BootstrapResponse.$serializer.INSTANCE, giving callers the BootstrapResponse serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class BootstrapResponseSerializers {
   public final KSerializer serializer() {
      return BootstrapResponse.$serializer.INSTANCE;
   }
}
