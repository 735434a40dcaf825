/*
 * Holds a required id, a title that defaults to empty and a nullable excerpt as an immutable value
 * that converts to and from kotlinx.serialization formats through the nested serializer. Decoding
 * reads elements in any order, marks each one seen in a bit mask and passes the mask to the
 * constructor. The constructor rejects input without id and fills defaults for the rest. Encoding
 * always writes id and skips title or excerpt when they hold their defaults, unless the format
 * asks for defaults. A decoded value then rebuilds an equal one.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ArticleHit {
    public static final ArticleHitSerializers Companion = new ArticleHitSerializers();
    public final String id;
    public final String title;
    public final String excerpt;

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares; a null excerpt adds 0.
        int hash = (this.id.hashCode() * 31 + this.title.hashCode()) * 31;
        return hash + (this.excerpt == null ? 0 : this.excerpt.hashCode());
    }

    @Override
    public String toString() {
        return "ArticleHit(id=" + this.id + ", title=" + this.title + ", excerpt=" + this.excerpt + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArticleHit)) return false;
        ArticleHit hit = (ArticleHit) other;
        if (!Intrinsics.areEqual(this.id, hit.id)) return false;
        if (!Intrinsics.areEqual(this.title, hit.title)) return false;
        if (!Intrinsics.areEqual(this.excerpt, hit.excerpt)) return false;
        return true;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // There are three elements: id is required, and title and excerpt are optional. Their
            // order fixes the indices 0 to 2 used when decoding and encoding.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ArticleHit", INSTANCE, 3);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("title", true);
            pluginDescriptor.addElement("excerpt", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Listed in element order; only excerpt accepts null.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ArticleHit) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ArticleHit deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String id = null;
            String title = null;
            String excerpt = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // Elements are read in input order until decodeElementIndex returns -1. Each one
                // sets bit 1, 2 or 4 for id, title or excerpt, and a repeated element overwrites
                // the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    title = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else {
                    if (index != 2) {
                        // Indices past 2 have no element in the descriptor.
                        throw new UnknownFieldException(index);
                    }
                    excerpt = composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, excerpt);
                    mask |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            // The mask constructor checks for id and fills defaults for the bits left clear.
            return new ArticleHit(mask, id, title, excerpt);
        }

        public final void serialize(Encoder encoder, ArticleHit value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // id is always written because decoding fails without it.
            composite.encodeStringElement(serialDescriptor, 0, value.id);
            // title is skipped when it is "" and the format does not ask for defaults, and
            // decoding restores "" for the missing element.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.title, "")) {
                composite.encodeStringElement(serialDescriptor, 1, value.title);
            }
            // A null excerpt is likewise omitted unless defaults are requested.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.excerpt != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.excerpt);
            }
            composite.endStructure(serialDescriptor);
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public ArticleHit(int mask, String id, String title, String excerpt) {
        // id (bit 1) is required.
        if (1 != (mask & 1)) {
            // For example, input with only title and excerpt gives mask 6. 6 & 1 is 0, so the
            // helper reports id as missing, using the expected mask 1 and the descriptor.
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // For example, mask 1 leaves bits 2 and 4 clear, so title becomes "" and excerpt becomes
        // null.
        if ((mask & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 4) == 0) {
            this.excerpt = null;
        } else {
            this.excerpt = excerpt;
        }
    }
}
