/*
 * Returns AgentView.$serializer.INSTANCE, giving callers the AgentView serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class AgentViewSerializers {
   public final KSerializer serializer() {
      return AgentView.$serializer.INSTANCE;
   }
}
