/*
 * Returns the shared WidgetConfig serializer instance for callers that need its KSerializer.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class WidgetConfigSerializerProvider {
    public final KSerializer serializer() {
        return WidgetConfig.$serializer.INSTANCE;
    }
}
