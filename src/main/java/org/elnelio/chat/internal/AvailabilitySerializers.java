/*
 * Returns Availability.$serializer.INSTANCE, the same serializer WidgetConfig uses for its
 * availability element.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class AvailabilitySerializers {
   public final KSerializer serializer() {
      return Availability.$serializer.INSTANCE;
   }
}
