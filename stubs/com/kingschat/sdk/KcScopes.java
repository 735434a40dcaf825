// Stand-in for the KingsChat login SDK, which is not served: the scopes the user accepted and
// declined, handed to the login callback with the code.
package com.kingschat.sdk;

import java.util.List;

public final class KcScopes {
    private final List<String> accepted;
    private final List<String> declined;

    public KcScopes(List<String> accepted, List<String> declined) {
        this.accepted = accepted;
        this.declined = declined;
    }

    public List<String> getAccepted() {
        return accepted;
    }

    public List<String> getDeclined() {
        return declined;
    }
}
