/*
 * Returns ArticleHit.$serializer.INSTANCE, giving callers the ArticleHit serializer without
 * constructing one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class ArticleHitSerializers {
   public final KSerializer serializer() {
      return ArticleHit.$serializer.INSTANCE;
   }
}
