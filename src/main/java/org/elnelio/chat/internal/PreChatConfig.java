/*
 * Holds two settings, a mode string and a list of strings, and converts them to and from a
 * kotlinx.serialization format. Both elements are optional. An absent mode becomes "off" and
 * absent fields become an empty list, whether the object comes from the no-argument constructor or
 * from the seen-mask constructor. The nested serializer writes an element only when it differs
 * from that default, unless the format asks for defaults. On reading it records which elements
 * arrived in a bitmask, and the seen-mask constructor uses that mask to fill the gaps.
 */
package org.elnelio.chat.internal;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PreChatConfig {
    public static final PreChatConfigSerializers Companion = new PreChatConfigSerializers();
    // Serializers of the non-primitive elements, by element index
    public static final KSerializer[] fieldSerializers = {null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final String mode;
    public final List<String> fields;

    // Used by the serializer; each bit of seen marks an element that was present
    public PreChatConfig(int seen, String mode, List fields) {
        // Bit 1 stands for mode and bit 2 for fields. For example, seen = 2 keeps the decoded
        // fields but sets mode to "off", and seen = 0 gives the same state as the no-argument
        // constructor.
        this.mode = (seen & 1) == 0 ? "off" : mode;
        if ((seen & 2) == 0) {
            this.fields = EmptyList.INSTANCE;
            return;
        }
        this.fields = fields;
    }

    public PreChatConfig() {
        mode = "off";
        fields = EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreChatConfig)) {
            return false;
        }
        PreChatConfig config = (PreChatConfig) o;
        if (!Intrinsics.areEqual(mode, config.mode)) {
            return false;
        }
        // Lists compare by content under the List contract, so any empty list equals the EmptyList
        // default.
        if (!Intrinsics.areEqual(fields, config.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the mode hash times 31 plus the list hash. An empty list hashes to 1, so a
        // default instance hashes to "off".hashCode() * 31 + 1.
        int result = mode.hashCode() * 31;
        return fields.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PreChatConfig(mode=" + mode + ", fields=" + fields + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<PreChatConfig> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            // The descriptor names the structure, links it to INSTANCE and declares two elements.
            // The true flag marks each element as optional, so formats accept input that leaves
            // either one out.
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.PreChatConfig", INSTANCE, 2);
            pluginSerialDescriptor.addElement("mode", true);
            pluginSerialDescriptor.addElement("fields", true);
            descriptor = pluginSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PreChatConfig value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            KSerializer[] serializers = PreChatConfig.fieldSerializers;

            // Mode is skipped while it still equals "off", unless the encoder asks to encode
            // defaults. A decoder then rebuilds "off" from the clear bit.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.mode, "off")) {
                output.encodeStringElement(serialDesc, 0, value.mode);
            }
            // The comparison uses List equality, so any empty list counts as the default and is
            // left out, not only EmptyList itself.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(value.fields, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(serialDesc, 1, serializers[1], value.fields);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, PreChatConfig.fieldSerializers[1]};
        }

        @Override
        public final PreChatConfig deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = PreChatConfig.fieldSerializers;
            boolean loop = true;
            int seen = 0;
            String mode = null;
            List fields = null;
            // Reads elements in whatever order the decoder reports them, until it returns -1. Each
            // branch sets that element's bit so the constructor can tell a decoded value from an
            // absent one.
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        mode = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The list decoded so far is passed as the previous value, so a repeated
                        // key hands the earlier list to the decoder. The bit is set either way.
                        fields = (List) input.decodeSerializableElement(serialDesc, 1, serializers[1], fields);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than -1, 0 or 1 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            return new PreChatConfig(seen, mode, fields);
        }
    }
}
