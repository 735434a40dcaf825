/*
 * Represents one entry of a chat thread as an immutable value. Both constructors end in the
 * twelve-argument one, which rejects null for id, authorType, body, citations and createdAt. copy
 * replaces only pending, failed and aiFeedback. equals, hashCode and toString cover all twelve
 * fields.
 */
package app.chat2;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadItem {
    /**
     * ChatEventHandler compares this with ChatController.localKey(clientId) to drop a matching
     * entry when a VISITOR message carrying that clientId is merged. LiveChannelOpenHandler passes
     * it to LoadConversationDetail as afterId.
     */
    public final String id;
    public final String authorName;
    public final String body;
    public final String translated;
    /**
     * Items with pending or failed set are skipped when LiveChannelOpenHandler picks the id to
     * resume loading after.
     */
    public final boolean pending;
    public final String createdAt;
    public final String authorType;
    /**
     * Non-null after construction; bit 16 of the masked constructor substitutes
     * EmptyList.INSTANCE.
     */
    public final List citations;
    public final boolean isNotice;
    public final String aiFeedback;
    public final String clientId;
    public final boolean failed;

    /**
     * Each set bit in mask replaces an argument with a default: 8 sets authorName null, 16 sets
     * citations to EmptyList.INSTANCE, 32 and 64 set pending and failed false, 128 and 256 set translated
     * and aiFeedback null, 512 sets isNotice false, and 2048 sets createdAt empty. Other bits
     * change nothing; for example, mask 96 forces only pending and failed to false.
     */
    public ThreadItem(String id, String authorType, String body, String authorName, List citations, boolean pending, boolean failed, String translated, String aiFeedback, boolean isNotice, String clientId, String createdAt, int mask) {
        // Defaults are put in place before the twelve-argument constructor runs its null checks.
        // Passing null citations with bit 16 set, or null createdAt with bit 2048 set, therefore
        // succeeds, while the same nulls without those bits throw. For example, mask 2056 (2048 +
        // 8) gives a null authorName and an empty createdAt.
        this(id, authorType, body, (mask & 8) != 0 ? null : authorName, (mask & 16) != 0 ? EmptyList.INSTANCE : citations, (mask & 32) != 0 ? false : pending, (mask & 64) != 0 ? false : failed, (mask & 128) != 0 ? null : translated, (mask & 256) != 0 ? null : aiFeedback, (mask & 512) != 0 ? false : isNotice, clientId, (mask & 2048) != 0 ? "" : createdAt);
    }

    /**
     * authorName, translated, aiFeedback and clientId may be null. The remaining reference fields
     * are passed to Intrinsics.checkNotNullParameter along with their names.
     */
    public ThreadItem(String id, String authorType, String body, String authorName, List citations, boolean pending, boolean failed, String translated, String aiFeedback, boolean isNotice, String clientId, String createdAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(authorType, "authorType");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(citations, "citations");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.authorType = authorType;
        this.body = body;
        this.authorName = authorName;
        this.citations = citations;
        this.pending = pending;
        this.failed = failed;
        this.translated = translated;
        this.aiFeedback = aiFeedback;
        this.isNotice = isNotice;
        this.clientId = clientId;
        this.createdAt = createdAt;
    }

    /** Copies {@code item}; bits 32, 64 and 256 of {@code mask} keep its pending, failed and aiFeedback. */
    public static ThreadItem copy(ThreadItem item, boolean pending, boolean failed, String aiFeedback, int mask) {
        String id = item.id;
        String authorType = item.authorType;
        String body = item.body;
        String authorName = item.authorName;
        List citations = item.citations;
        // Here a clear bit takes the argument and a set bit keeps the item's value, the reverse of
        // the constructor mask. For example, mask 288 (32 + 256) keeps pending and aiFeedback from
        // item and takes failed from the argument.
        boolean newPending = (mask & 32) != 0 ? item.pending : pending;
        boolean newFailed = (mask & 64) != 0 ? item.failed : failed;
        String translated = item.translated;
        String newAiFeedback = (mask & 256) != 0 ? item.aiFeedback : aiFeedback;
        boolean isNotice = item.isNotice;
        String clientId = item.clientId;
        String createdAt = item.createdAt;
        // These checks run on values taken from item. Every ThreadItem already passed them in its
        // constructor, so they hold for any item given here.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(authorType, "authorType");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(citations, "citations");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        return new ThreadItem(id, authorType, body, authorName, citations, newPending, newFailed, translated, newAiFeedback, isNotice, clientId, createdAt);
    }

    /**
     * Compares all twelve fields by value; two items that differ only in pending or failed are
     * unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadItem)) {
            return false;
        }
        ThreadItem other = (ThreadItem) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorType, other.authorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorName, other.authorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.citations, other.citations)) {
            return false;
        }
        if (pending != other.pending) {
            return false;
        }
        if (failed != other.failed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translated, other.translated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aiFeedback, other.aiFeedback)) {
            return false;
        }
        if (isNotice != other.isNotice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, other.clientId)) {
            return false;
        }
        return Intrinsics.areEqual(this.createdAt, other.createdAt);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, in the same
        // field order that equals uses. Items that are equal therefore always hash alike.
        int result = ((this.id.hashCode() * 31 + this.authorType.hashCode()) * 31 + this.body.hashCode()) * 31;
        String authorName = this.authorName;
        // Boolean.hashCode gives 1231 for true and 1237 for false; authorName and the other
        // nullable fields add 0 when null.
        int withFlags = ((((result + (authorName == null ? 0 : authorName.hashCode())) * 31 + this.citations.hashCode()) * 31 + Boolean.hashCode(this.pending)) * 31 + Boolean.hashCode(this.failed)) * 31;
        String translated = this.translated;
        int withTranslated = (withFlags + (translated == null ? 0 : translated.hashCode())) * 31;
        String aiFeedback = this.aiFeedback;
        int withNotice = ((withTranslated + (aiFeedback == null ? 0 : aiFeedback.hashCode())) * 31 + Boolean.hashCode(this.isNotice)) * 31;
        String clientId = this.clientId;
        int withClientId = (withNotice + (clientId != null ? clientId.hashCode() : 0)) * 31;
        // createdAt is added last, without a further multiplication by 31.
        return this.createdAt.hashCode() + withClientId;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String authorType = this.authorType;
        String body = this.body;
        String authorName = this.authorName;
        List citations = this.citations;
        boolean pending = this.pending;
        boolean failed = this.failed;
        String translated = this.translated;
        String aiFeedback = this.aiFeedback;
        boolean isNotice = this.isNotice;
        String clientId = this.clientId;
        String createdAt = this.createdAt;
        // The output has the form ThreadItem(id=..., authorType=..., ...). StringBuilder prints
        // null fields as "null", and body and citations appear in full.
        StringBuilder builder = new StringBuilder("ThreadItem(id=").append(id).append(", authorType=").append(authorType).append(", body=");
        builder.append(body).append(", authorName=").append(authorName).append(", citations=");
        builder.append(citations);
        builder.append(", pending=");
        builder.append(pending);
        builder.append(", failed=");
        builder.append(failed);
        builder.append(", translated=");
        builder.append(translated);
        builder.append(", aiFeedback=");
        builder.append(aiFeedback);
        builder.append(", isNotice=");
        builder.append(isNotice);
        builder.append(", clientId=");
        builder.append(clientId);
        builder.append(", createdAt=");
        builder.append(createdAt);
        builder.append(")");
        return builder.toString();
    }
}
