/*
 * Holds four agent fields as an immutable value and converts it to and from kotlinx.serialization
 * formats through the nested serializer. Decoding reads elements in whatever order the input has
 * them and records each one seen in a bit mask. The mask goes to the constructor, which fills in
 * defaults for missing fields: empty strings for the three text fields and null for avatarUrl.
 * Encoding mirrors this. A field equal to its default is written only when the format asks for
 * defaults, so such a value still decodes back to an equal one.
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

public final class AgentView {
    public static final AgentViewSerializers Companion = new AgentViewSerializers();
    public final String id;
    public final String name;
    public final String displayName;
    public final String avatarUrl;

    // Each bit of mask tells whether the matching field was present.
    public AgentView(int mask, String id, String name, String displayName, String avatarUrl) {
        // Bits 1, 2, 4 and 8 stand for id, name, displayName and avatarUrl. For example, mask 5
        // has bits 1 and 4, so id and displayName keep the decoded strings, name becomes "" and
        // avatarUrl becomes null.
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
        // Uses the same four fields that equals compares, so equal values hash alike. A null
        // avatarUrl contributes 0.
        int hash = ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.displayName.hashCode()) * 31;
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
        AgentView view = (AgentView) other;
        if (!Intrinsics.areEqual(this.id, view.id)) return false;
        if (!Intrinsics.areEqual(this.name, view.name)) return false;
        if (!Intrinsics.areEqual(this.displayName, view.displayName)) return false;
        if (!Intrinsics.areEqual(this.avatarUrl, view.avatarUrl)) return false;
        return true;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // There are four elements, all marked optional, so a missing one is not an error.
            // Their order fixes the indices 0 to 3 that deserialize and serialize use.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.AgentView", INSTANCE, 4);
            pluginDescriptor.addElement("id", true);
            pluginDescriptor.addElement("name", true);
            pluginDescriptor.addElement("displayName", true);
            pluginDescriptor.addElement("avatarUrl", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Listed in element order; only the fourth, avatarUrl, accepts null.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of another type fails at the cast.
            serialize(encoder, (AgentView) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final AgentView deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String id = null;
            String name = null;
            String displayName = null;
            String avatarUrl = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex yields the index of the next element in input order, and -1
                // once the structure is done, which ends the loop.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    name = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    displayName = composite.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        // Any index past 3 means an element this descriptor does not have.
                        throw new UnknownFieldException(index);
                    }
                    // A decoded null is accepted here and still sets bit 8.
                    avatarUrl = composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, avatarUrl);
                    mask |= 8;
                }
            }
            composite.endStructure(serialDescriptor);
            // The mask, not null checks, tells the constructor which fields were absent, so each
            // absent field gets its default value.
            return new AgentView(mask, id, name, displayName, avatarUrl);
        }

        public final void serialize(Encoder encoder, AgentView value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Each field is written when the format asks for defaults or when the field differs
            // from its default. For example, an AgentView with id "" is encoded without id unless
            // defaults are requested, and decoding then restores "" through the mask.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
                composite.encodeStringElement(serialDescriptor, 0, value.id);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.name, "")) {
                composite.encodeStringElement(serialDescriptor, 1, value.name);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.displayName, "")) {
                composite.encodeStringElement(serialDescriptor, 2, value.displayName);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.avatarUrl != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.avatarUrl);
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
