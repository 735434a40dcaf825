/*
 * Returns CitationView.$serializer.INSTANCE, giving callers the CitationView serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class CitationViewSerializers {
   public final KSerializer serializer() {
      return CitationView.$serializer.INSTANCE;
   }
}
