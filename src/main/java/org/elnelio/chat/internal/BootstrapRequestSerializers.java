/*
 * Returns BootstrapRequest.$serializer.INSTANCE, giving callers the BootstrapRequest serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class BootstrapRequestSerializers {
   public final KSerializer serializer() {
      return BootstrapRequest.$serializer.INSTANCE;
   }
}
