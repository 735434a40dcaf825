/*
 * Returns ArticleHits.$serializer.INSTANCE, giving callers the ArticleHits serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ArticleHitsSerializers {
   public final KSerializer serializer() {
      return ArticleHits.$serializer.INSTANCE;
   }
}
