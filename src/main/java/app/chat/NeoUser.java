package app.chat;

import A7.k_2;

import java.util.Map;

import n7.t_2;

/**
 * Equality and hash cover externalId, name, email and metadata. The constructor always sets
 * metadata to t_2.p.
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
    this.metadata = t_2.p;
  }

  @Override
  public final boolean equals(Object other) {
    // externalId is compared with equals, so a null one on this side throws. name and email may be
    // null.
    if (other instanceof NeoUser) {
      NeoUser user = (NeoUser) other;
      String externalId = user.externalId;
      if (this.externalId.equals(externalId)
          && k_2.a(name, user.name)
          && k_2.a(email, user.email)
          && metadata.equals(user.metadata)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The nulls in slots 1 and 4 are part of the hash; reordering the slots changes every hash
    // value.
    Object[] values = new Object[6];
    Map<String, Object> metadata = this.metadata;
    values[0] = externalId;
    values[1] = null;
    values[2] = name;
    values[3] = email;
    values[4] = null;
    values[5] = metadata;
    return a.a_2.F(values).hashCode();
  }

  @Override
  public final String toString() {
    // phone and signature are always printed as fixed text.
    return I4.a_2.i(
        I4.a_2.k("NeoUser(externalId=", externalId, ", name=", name, ", email=")
            .append(email)
            .append(", phone=null, metadata=")
            .append(metadata)
            .append(", signature="),
        "none",
        ")");
  }
}
