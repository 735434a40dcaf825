package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class StartResponseCompanion {
    /**
     * Returns the single generated serializer instance for StartResponse.
     */
    public final KSerializer serializer() {
        return StartResponse.$serializer.INSTANCE;
    }
}
