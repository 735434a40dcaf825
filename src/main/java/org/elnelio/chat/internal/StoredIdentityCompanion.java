/*
 * Returns StoredIdentity's shared serializer singleton and holds no state itself.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class StoredIdentityCompanion {
    public final KSerializer serializer() {
        return StoredIdentity.$serializer.INSTANCE;
    }
}
