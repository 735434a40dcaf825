/*
 * Holds a citation's four string fields and converts it to and from a kotlinx.serialization format
 * via the nested $serializer singleton. Every element is optional. deserialize collects what the
 * input holds and marks each element with a mask bit. The mask constructor then fills "" for a
 * missing id, articleId or title and null for a missing locale. serialize skips any element equal
 * to that default unless the encoder asks for defaults. So, when defaults are not requested, an
 * empty object decodes to an all-default instance and encodes back to an empty object.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class CitationView {
    public static final CitationViewSerializers Companion = new CitationViewSerializers();
    public final String id;
    public final String articleId;
    public final String title;
    /**
     * Nullable, unlike the other three fields, which default to the empty string.
     */
    public final String locale;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public CitationView(int mask, String id, String articleId, String title, String locale) {
        // No bit is required, so there is no missing-field check. For example, mask 0x04 (only
        // title read) gives id "", articleId "", the read title and locale null.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.articleId = "";
        } else {
            this.articleId = articleId;
        }
        if ((mask & 4) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 8) == 0) {
            this.locale = null;
            return;
        }
        this.locale = locale;
    }

    @Override
    public final int hashCode() {
        // Combines the three non-null strings with multiplier 31, then adds 0 for a null locale.
        // It covers the same fields equals compares.
        int head = ((id.hashCode() * 31 + articleId.hashCode()) * 31 + title.hashCode()) * 31;
        String locale = this.locale;
        return head + (locale == null ? 0 : locale.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("CitationView(id=").append(id).append(", articleId=").append(articleId).append(", title=").append(title)
                .append(", locale=").append(locale).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CitationView)) {
            return false;
        }
        CitationView view = (CitationView) other;
        // Compares the same four fields as hashCode and returns false at the first mismatch.
        if (!Intrinsics.areEqual(id, view.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(articleId, view.articleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, view.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(locale, view.locale)) {
            return false;
        }
        return true;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        /**
         * Element order in the static block sets indices 0 to 3, which match mask bits 1, 2, 4 and
         * 8.
         */
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.CitationView", INSTANCE, 4);
            // All four elements are flagged optional, matching the defaults the constructor
            // supplies.
            serialDescriptor.addElement("id", true);
            serialDescriptor.addElement("articleId", true);
            serialDescriptor.addElement("title", true);
            serialDescriptor.addElement("locale", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Only locale, in slot 3, goes through getNullable. It is the element read and
            // written with the nullable element calls.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CitationView) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final CitationView deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Each branch below ORs in 1 << index, the bit the constructor tests for that field.
            int mask = 0;
            String id = null;
            String articleId = null;
            String title = null;
            String locale = null;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                // The nested tests act as a switch on the index: -1 ends the loop, 0 to 3 read an
                // element, and anything else throws UnknownFieldException.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                // Nullable read: an explicit null in the input still sets bit 8
                                // and leaves locale null, the same result as omitting it.
                                locale = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, locale);
                                mask |= 8;
                                continue;
                            }
                            title = composite.decodeStringElement(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        articleId = composite.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    // A repeated key sets its bit again, and the later value replaces the earlier
                    // one.
                    id = composite.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = false;
            }
            composite.endStructure(descriptor);
            // Unread strings arrive as null, but the constructor chooses defaults from the mask,
            // not from the values.
            return new CitationView(mask, id, articleId, title, locale);
        }

        /**
         * Every field is read into a local before beginStructure, and nothing is written until the
         * structure is open.
         */
        public final void serialize(Encoder encoder, CitationView value) {
            String locale = value.locale;
            String title = value.title;
            String articleId = value.articleId;
            String id = value.id;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Elements are written only when they differ from their defaults
            if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(id, "")) {
                composite.encodeStringElement(descriptor, 0, id);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(articleId, "")) {
                composite.encodeStringElement(descriptor, 1, articleId);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(title, "")) {
                composite.encodeStringElement(descriptor, 2, title);
            }
            // locale is written only when non-null, so a null locale and an absent one look the
            // same in the output.
            if (composite.shouldEncodeElementDefault(descriptor, 3) || locale != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, locale);
            }
            composite.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
