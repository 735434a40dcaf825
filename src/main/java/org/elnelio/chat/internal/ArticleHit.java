package org.elnelio.chat.internal;

import annotations.GeneratedSerializerMarker;
import builtins.BuiltinSerializers;
import checks.Checks;
import decoding.StructureDecoder;
import encoders.StructureEncoder;
import errors.UnknownIndexException;
import hashing.HashUtils;
import serializers.PluginSerialDescriptor;
import serializers.PluginSerializer;
import serializers.SerializationHelper;
import serializers.StringValueSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A search result. id is required on the wire, title defaults to "", and excerpt defaults to null.
 */
public final class ArticleHit {
    public static final ArticleHitCompanion Companion = new ArticleHitCompanion();
    public final String id;
    public final String title;
    public final String excerpt;

    @Override
    public int hashCode() {
        int hash = HashUtils.combine(this.id.hashCode() * 31, this.title, 31);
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
        ArticleHit o = (ArticleHit) other;
        if (!Checks.equal(this.id, o.id)) return false;
        if (!Checks.equal(this.title, o.title)) return false;
        if (!Checks.equal(this.excerpt, o.excerpt)) return false;
        return true;
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements PluginSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginSerialDescriptor pluginDescriptor = new PluginSerialDescriptor("org.elnelio.chat.internal.ArticleHit", INSTANCE, 3);
            // The false flag makes id required, and the other two elements are optional. The order
            // fixes indexes 0 to 2 and the mask bits 1, 2 and 4.
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("title", true);
            pluginDescriptor.addElement("excerpt", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
            // The order must match the descriptor elements. Only excerpt accepts null.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializers.nullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ArticleHit) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        @Override
        public final ArticleHit deserialize(Decoder decoder) {
            Checks.checkParameterNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            StructureDecoder composite = decoder.a(serialDescriptor);
            String id = null;
            String title = null;
            String excerpt = null;
            int mask = 0;
            boolean reading = true;
            // Fields may arrive in any order. Each field read sets its bit, and -1 ends the
            // structure.
            while (reading) {
                int index = composite.decodeIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = composite.decodeString(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    title = composite.decodeString(serialDescriptor, 1);
                    mask |= 2;
                } else {
                    if (index != 2) {
                        // Any index outside 0 to 2 fails the whole decode.
                        throw new UnknownIndexException(index);
                    }
                    excerpt = (String) composite.decodeNullable(serialDescriptor, 2, StringValueSerializer.INSTANCE, excerpt);
                    mask |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            // A missing id is detected in the constructor, which throws.
            return new ArticleHit(mask, id, title, excerpt);
        }

        public final void serialize(Encoder encoder, ArticleHit value) {
            Checks.checkParameterNotNull(encoder, "encoder");
            Checks.checkParameterNotNull(value, "value");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            StructureEncoder composite = encoder.a(serialDescriptor);
            // id is always written because it is required, even when it is "".
            composite.encodeString(serialDescriptor, 0, value.id);
            // A title of "" is left out unless defaults are requested. The decoder restores it as
            // "".
            if (composite.shouldEncodeDefaults(serialDescriptor) || !Checks.equal(value.title, "")) {
                composite.encodeString(serialDescriptor, 1, value.title);
            }
            // A null excerpt is written only when defaults are requested.
            if (composite.shouldEncodeDefaults(serialDescriptor) || value.excerpt != null) {
                composite.encodeNullable(serialDescriptor, 2, StringValueSerializer.INSTANCE, value.excerpt);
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
            // For example, a mask of 6 gives 6 & 1 = 0, so id is reported as missing.
            SerializationHelper.throwMissingFields(mask, 1, $serializer.INSTANCE.getDescriptor());
            // Ends this path even if the call returns, so id is never left unset.
            throw null;
        }
        this.id = id;
        // Absent fields take the same defaults that serialize omits, so they survive a round trip.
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
