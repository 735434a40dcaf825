/*
 * Returns ArticleTitles.$serializer.INSTANCE, giving callers the ArticleTitles serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ArticleTitlesSerializers {
   public final KSerializer serializer() {
      return ArticleTitles.$serializer.INSTANCE;
   }
}
