/*
 * Pairs an optional resume token and claim token as a value type, alongside a pattern for
 * recognising chat paths.
 */
package app.chat2;

public final class ChatLink {
    /**
     * Matches /chat/<id> with an optional trailing slash, where id is 4 to 100 letters, digits,
     * underscores or hyphens. For example, /chat/abcd/ matches and captures abcd, while /chat/abc
     * does not match.
     */
    public static final kotlin.text.Regex CHAT_PATH_PATTERN = new kotlin.text.Regex("^/chat/([A-Za-z0-9_-]{4,100})/?$");
    public final String resumeToken;
    public final String claimToken;

    public ChatLink(String aResumeToken, String aClaimToken) {
        this.resumeToken = aResumeToken;
        this.claimToken = aClaimToken;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChatLink)) {
            return false;
        }
        ChatLink other = (ChatLink) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resumeToken, other.resumeToken)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.claimToken, other.claimToken);
    }

    @Override
    public final int hashCode() {
        String resume = this.resumeToken;
        int resumeHash = resume == null ? 0 : resume.hashCode();
        String claim = this.claimToken;
        // Null tokens hash to 0, so ChatLink(null, null) hashes to 0.
        return (resumeHash * 31) + (claim != null ? claim.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChatLink(resumeToken=" + this.resumeToken + ", claimToken=" + this.claimToken + ")";
    }
}
