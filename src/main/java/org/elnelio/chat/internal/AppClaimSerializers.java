/*
 * Returns AppClaim.$serializer.INSTANCE, giving callers the AppClaim serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class AppClaimSerializers {
   public final KSerializer serializer() {
      return AppClaim.$serializer.INSTANCE;
   }
}
