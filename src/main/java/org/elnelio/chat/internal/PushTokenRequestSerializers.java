/*
 * Returns PushTokenRequest.$serializer.INSTANCE, giving callers the PushTokenRequest serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class PushTokenRequestSerializers {
   public final KSerializer serializer() {
      return PushTokenRequest.$serializer.INSTANCE;
   }
}
