/*
 * Returns the shared VisitorView serializer instance for callers that need it.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class VisitorViewSerializerProvider {
    public final KSerializer serializer() {
        return VisitorView.$serializer.INSTANCE;
    }
}
