/*
 * Holds two optional tenant texts, greeting and awayMessage, and serializes them with
 * kotlinx.serialization through the nested $serializer. deserialize decodes elements 0 and 1 in
 * whatever order the input gives and sets a bit in seen for each. It passes the mask to the
 * bitmask constructor, which keeps null for any element not seen. serialize omits each null text
 * unless the format asks for defaults. A null text, an absent element and an omitted element
 * therefore all mean the same value, and new TenantText(null, null) round-trips through an empty
 * structure.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Tenant-authored texts for one language. Both elements are optional and default to null.
 */
public final class TenantText {
    public static final TenantTextSerializerProvider Companion = new TenantTextSerializerProvider();
    public final String greeting;
    public final String awayMessage;

    // Used by the serializer; each bit of seen marks an element that was present
    public TenantText(int seen, String greeting, String awayMessage) {
        // Bit 1 is greeting and bit 2 is awayMessage; a clear bit forces null even when an
        // argument is passed.
        this.greeting = (seen & 1) == 0 ? null : greeting;
        this.awayMessage = (seen & 2) == 0 ? null : awayMessage;
    }

    public TenantText(String greeting, String awayMessage) {
        this.greeting = greeting;
        this.awayMessage = awayMessage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TenantText)) {
            return false;
        }
        TenantText text = (TenantText) o;
        return Intrinsics.areEqual(greeting, text.greeting) && Intrinsics.areEqual(awayMessage, text.awayMessage);
    }

    @Override
    public final int hashCode() {
        // Null texts hash as 0. With both null the result is 0 * 31 + 0 = 0; with only awayMessage
        // set it is that string's hash.
        int result = (greeting == null ? 0 : greeting.hashCode()) * 31;
        return result + (awayMessage == null ? 0 : awayMessage.hashCode());
    }

    @Override
    public final String toString() {
        return "TenantText(greeting=" + greeting + ", awayMessage=" + awayMessage + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<TenantText> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.TenantText", INSTANCE, 2);
            // Both elements are flagged optional, matching the null defaults the bitmask
            // constructor applies.
            pluginSerialDescriptor.addElement("greeting", true);
            pluginSerialDescriptor.addElement("awayMessage", true);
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
        public final KSerializer<?>[] childSerializers() {
            // Both elements accept null, so one nullable string serializer is shared by the two
            // entries.
            KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{nullableStringSerializer, nullableStringSerializer};
        }

        @Override
        public final TenantText deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String greeting = null;
            String awayMessage = null;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // decodeNullableSerializableElement accepts an explicit null as well as a
                        // string; either way bit 1 is set.
                        greeting = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, greeting);
                        seen |= 1;
                        break;
                    case 1:
                        awayMessage = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, awayMessage);
                        seen |= 2;
                        break;
                    default:
                        // Indexes other than 0 and 1 do not belong to this descriptor and abort
                        // decoding.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            return new TenantText(seen, greeting, awayMessage);
        }

        @Override
        public final void serialize(Encoder encoder, TenantText value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // For example, TenantText("Hi", null) with defaults off writes only greeting. Decoding
            // that gives greeting "Hi" and, because bit 2 is clear, a null awayMessage, which is
            // an equal value.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.greeting != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.greeting);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.awayMessage != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.awayMessage);
            }
            output.endStructure(serialDesc);
        }
    }
}
