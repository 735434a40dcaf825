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
 * Agent details where every field is optional on the wire. id, name and displayName default to "",
 * and avatarUrl defaults to null.
 */
public final class AgentView {
    public static final AgentViewCompanion Companion = new AgentViewCompanion();
    public final String id;
    public final String name;
    public final String displayName;
    public final String avatarUrl;

    // Each bit of mask tells whether the matching field was present.
    public AgentView(int mask, String id, String name, String displayName, String avatarUrl) {
        // These defaults are the same values that serialize leaves out, so an omitted field
        // decodes back to its original value.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((mask & 4) == 0) {
            this.displayName = "";
        } else {
            this.displayName = displayName;
        }
        if ((mask & 8) == 0) {
            this.avatarUrl = null;
        } else {
            this.avatarUrl = avatarUrl;
        }
    }

    @Override
    public int hashCode() {
        int hash = HashUtils.combine(HashUtils.combine(this.id.hashCode() * 31, this.name, 31), this.displayName, 31);
        return hash + (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
    }

    @Override
    public String toString() {
        return "AgentView(id=" + this.id + ", name=" + this.name + ", displayName=" + this.displayName + ", avatarUrl=" + this.avatarUrl + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AgentView)) return false;
        AgentView o = (AgentView) other;
        if (!Checks.equal(this.id, o.id)) return false;
        if (!Checks.equal(this.name, o.name)) return false;
        if (!Checks.equal(this.displayName, o.displayName)) return false;
        if (!Checks.equal(this.avatarUrl, o.avatarUrl)) return false;
        return true;
    }

    @GeneratedSerializerMarker
    public static final class $serializer implements PluginSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The element order fixes indexes 0 to 3, which deserialize and serialize use and
            // which also pick each field's mask bit. Reordering the elements changes the wire
            // mapping. The true flag marks an element as optional.
            PluginSerialDescriptor pluginDescriptor = new PluginSerialDescriptor("org.elnelio.chat.internal.AgentView", INSTANCE, 4);
            pluginDescriptor.addElement("id", true);
            pluginDescriptor.addElement("name", true);
            pluginDescriptor.addElement("displayName", true);
            pluginDescriptor.addElement("avatarUrl", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
            // The order must match the descriptor elements. Only avatarUrl accepts null.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializers.nullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AgentView) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        @Override
        public final AgentView deserialize(Decoder decoder) {
            Checks.checkParameterNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            StructureDecoder composite = decoder.a(serialDescriptor);
            String id = null;
            String name = null;
            String displayName = null;
            String avatarUrl = null;
            int mask = 0;
            boolean reading = true;
            // Fields may arrive in any order or not at all. Each field read sets its bit, and -1
            // ends the structure.
            while (reading) {
                int index = composite.decodeIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = composite.decodeString(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    name = composite.decodeString(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    displayName = composite.decodeString(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        // Any index outside 0 to 3 fails the whole decode.
                        throw new UnknownIndexException(index);
                    }
                    avatarUrl = (String) composite.decodeNullable(serialDescriptor, 3, StringValueSerializer.INSTANCE, avatarUrl);
                    mask |= 8;
                }
            }
            composite.endStructure(serialDescriptor);
            // With mask 0 this builds an all-default view: three empty strings and a null
            // avatarUrl.
            return new AgentView(mask, id, name, displayName, avatarUrl);
        }

        public final void serialize(Encoder encoder, AgentView value) {
            Checks.checkParameterNotNull(encoder, "encoder");
            Checks.checkParameterNotNull(value, "value");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            StructureEncoder composite = encoder.a(serialDescriptor);
            // A field equal to its default is skipped unless the encoder asks for defaults. For
            // example, an id of "" is left out.
            if (composite.shouldEncodeDefaults(serialDescriptor) || !Checks.equal(value.id, "")) {
                composite.encodeString(serialDescriptor, 0, value.id);
            }
            if (composite.shouldEncodeDefaults(serialDescriptor) || !Checks.equal(value.name, "")) {
                composite.encodeString(serialDescriptor, 1, value.name);
            }
            if (composite.shouldEncodeDefaults(serialDescriptor) || !Checks.equal(value.displayName, "")) {
                composite.encodeString(serialDescriptor, 2, value.displayName);
            }
            // A null avatarUrl is written only when defaults are requested.
            if (composite.shouldEncodeDefaults(serialDescriptor) || value.avatarUrl != null) {
                composite.encodeNullable(serialDescriptor, 3, StringValueSerializer.INSTANCE, value.avatarUrl);
            }
            composite.endStructure(serialDescriptor);
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
