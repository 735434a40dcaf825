/*
 * Carries up to four optional values, three strings and a nullable long, and converts them to and
 * from a kotlinx.serialization format. Every element defaults to null. The plain constructor takes
 * all four as given, while the seen-mask constructor keeps only those whose bit is set. When
 * writing, the nested serializer leaves out null elements unless the format asks for defaults.
 * When reading, it collects each element as it arrives, ORs that element's bit into the mask, and
 * passes both values and mask to the seen-mask constructor. Equality and hashing cover all four
 * values, with a null counted as 0 in the hash.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PreChatRequest {
    public static final PreChatRequestSerializers Companion = new PreChatRequestSerializers();
    /**
     * Returns the single serializer instance, which formats use to encode or decode this type.
     */
    public static KSerializer<PreChatRequest> serializer() { return $serializer.INSTANCE; }
    public final String name;
    public final String email;
    public final String phone;
    public final Long elapsedMs;

    // Used by the serializer; each bit of seen marks an element that was present
    public PreChatRequest(int seen, String name, String email, String phone, Long elapsedMs) {
        // Bits 1, 2, 4 and 8 stand for name, email, phone and elapsedMs. For example, seen = 5
        // keeps name and phone, and leaves email and elapsedMs null even if values were passed for
        // them.
        if ((seen & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seen & 4) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((seen & 8) == 0) {
            this.elapsedMs = null;
            return;
        }
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PreChatRequest(name=").append(name).append(", email=").append(email).append(", phone=")
                .append(phone).append(", elapsedMs=").append(elapsedMs).append(")").toString();
    }

    /**
     * Stores the four values as given, nulls included, with no checks.
     */
    public PreChatRequest(String name, String email, String phone, Long elapsedMs) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreChatRequest)) {
            return false;
        }
        PreChatRequest request = (PreChatRequest) o;
        // Intrinsics.areEqual treats two nulls as equal, so two requests that both lack a value
        // still match on that element.
        if (!Intrinsics.areEqual(name, request.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, request.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, request.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(elapsedMs, request.elapsedMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Folds the four hashes left to right as ((name*31 + email)*31 + phone)*31 + elapsedMs,
        // using 0 for each null. An instance with all four values null hashes to 0.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String phone = this.phone;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        Long elapsedMs = this.elapsedMs;
        return result + (elapsedMs != null ? elapsedMs.hashCode() : 0);
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<PreChatRequest> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.PreChatRequest", INSTANCE, 4);
            // Each element is added with the optional flag, so a decoder accepts input with any
            // subset of the four keys, including none.
            pluginSerialDescriptor.addElement("name", true);
            pluginSerialDescriptor.addElement("email", true);
            pluginSerialDescriptor.addElement("phone", true);
            pluginSerialDescriptor.addElement("elapsedMs", true);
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
        public final void serialize(Encoder encoder, PreChatRequest value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Each element is written only when it is non-null or when the encoder asks for
            // defaults. The nullable element call lets the forced case write an explicit null.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.name != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.name);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.email != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.email);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.phone != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.phone);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.elapsedMs != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, LongSerializer.INSTANCE, value.elapsedMs);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // All four child serializers are wrapped as nullable. This matches the nullable
            // element calls in serialize and deserialize, so the descriptor tree shows every
            // element as able to hold null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        @Override
        public final PreChatRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seen = 0;
            String name = null;
            String email = null;
            String phone = null;
            Long elapsedMs = null;
            boolean loop = true;
            // Loops until decodeElementIndex returns -1. The previous local value is passed to
            // each decode call, so a repeated key receives the earlier value, and the bit is ORed
            // in again.
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        name = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, name);
                        seen |= 1;
                        break;
                    case 1:
                        email = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, email);
                        seen |= 2;
                        break;
                    case 2:
                        phone = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, phone);
                        seen |= 4;
                        break;
                    case 3:
                        elapsedMs = input.decodeNullableSerializableElement(serialDesc, 3, LongSerializer.INSTANCE, elapsedMs);
                        seen |= 8;
                        break;
                    default:
                        // Any index other than -1 and 0 to 3 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            return new PreChatRequest(seen, name, email, phone, elapsedMs);
        }
    }
}
