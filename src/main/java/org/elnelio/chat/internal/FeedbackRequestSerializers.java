/*
 * Returns FeedbackRequest.$serializer.INSTANCE, giving callers the FeedbackRequest serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class FeedbackRequestSerializers {
   public final KSerializer serializer() {
      return FeedbackRequest.$serializer.INSTANCE;
   }
}
