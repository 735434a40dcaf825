/*
 * Returns the shared TenantText serializer instance for callers that need it.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.KSerializer;

public final class TenantTextSerializerProvider {
    public final KSerializer serializer() {
        return TenantText.$serializer.INSTANCE;
    }
}
