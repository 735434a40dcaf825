/*
 * Returns the shared StringsResponse serializer instance for callers that need its KSerializer.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class StringsResponseSerializerProvider {
    public final KSerializer serializer() {
        return StringsResponse.$serializer.INSTANCE;
    }
}
