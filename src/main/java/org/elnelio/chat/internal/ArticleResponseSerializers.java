/*
 * Returns ArticleResponse.$serializer.INSTANCE, giving callers the ArticleResponse serializer
 * without constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ArticleResponseSerializers {
   public final KSerializer serializer() {
      return ArticleResponse.$serializer.INSTANCE;
   }
}
