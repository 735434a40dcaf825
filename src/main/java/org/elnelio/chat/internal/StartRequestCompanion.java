/*
 * Returns the single shared serializer instance held by StartRequest's nested $serializer class.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class StartRequestCompanion {
    public final KSerializer serializer() {
        return StartRequest.$serializer.INSTANCE;
    }
}
