/*
 * A user description for ElneLio.identify, with value equality over its four fields.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Equality and hash cover externalId, name, email and metadata. The constructor always sets
 * metadata to an empty map.
 */
public final class NeoUser {
  public final String externalId;

  public final String name;

  public final String email;

  public final Map<String, Object> metadata;

  public NeoUser(String externalId, String name, String email) {
    this.externalId = externalId;
    this.name = name;
    this.email = email;
    this.metadata = MapsKt.emptyMap();
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof NeoUser) {
      NeoUser user = (NeoUser) other;
      // externalId is compared through its own equals, so it is expected to be non-null; name and
      // email use a null-safe comparison.
      if (externalId.equals(user.externalId)
          && Intrinsics.areEqual(name, user.name)
          && Intrinsics.areEqual(email, user.email)
          && metadata.equals(user.metadata)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Two of the six slots are always null, so the hash depends only on externalId, name, email
    // and metadata, in that order.
    Object[] values = new Object[6];
    values[0] = externalId;
    values[1] = null;
    values[2] = name;
    values[3] = email;
    values[4] = null;
    values[5] = metadata;
    return kotlin.collections.CollectionsKt.listOf(values).hashCode();
  }

  @Override
  public final String toString() {
    // phone and signature are printed as constants, for example NeoUser(externalId=a, name=null,
    // email=null, phone=null, metadata={}, signature=none).
    return new StringBuilder(
        new StringBuilder("NeoUser(externalId=").append(externalId).append(", name=").append(name).append(", email=")
            .append(email)
            .append(", phone=null, metadata=")
            .append(metadata)
            .append(", signature="))
        .append("none")
        .append(")").toString();
  }
}
