/*
 * Returns the shared WidgetArticle serializer instance for callers that need its KSerializer.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class WidgetArticleSerializerProvider {
    public final KSerializer serializer() {
        return WidgetArticle.$serializer.INSTANCE;
    }
}
