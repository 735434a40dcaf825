/*
 * Returns ErrorBody.$serializer.INSTANCE, giving callers the ErrorBody serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ErrorBodySerializers {
   public final KSerializer serializer() {
      return ErrorBody.$serializer.INSTANCE;
   }
}
