/*
 * Holds the identity details sent for a chat visitor (external id, signature, name, email, phone
 * and a metadata map) and converts them to and from kotlinx.serialization formats.
 * $serializer.deserialize reads elements into locals and records which ones arrived in a bit mask,
 * then hands both to the mask-taking constructor; $serializer.serialize handles the other
 * direction. All six elements are optional with null as their default, so a missing element and an
 * explicit null give the same object. The static serializers array is shared by childSerializers,
 * deserialize and serialize.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.Map;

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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

public final class IdentifyRequest {

    public static final IdentifyRequestSerializers Companion = new IdentifyRequestSerializers();
    public static KSerializer<IdentifyRequest> serializer() { return $serializer.INSTANCE; }

    public final String externalId;

    public final String signature;

    public final String name;

    public final String email;

    public final String phone;

    public final Map<String, String> metadata;

    /**
     * Indexed by element position. The null slots are the string elements, which use
     * StringSerializer.INSTANCE directly; only metadata at index 5 keeps its serializer here.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};

    // Deserialization constructor: bit n of mask is set when element n was read.
    public IdentifyRequest(int mask, String externalId, String signature, String name, String email, String phone, Map metadata) {
        // Each field falls back to null when its bit is clear, so the passed argument is ignored
        // for an absent element. For example, a mask of 36 (4 | 32) keeps only name and metadata
        // and nulls the other four, even if arguments were given for them.
        if ((mask & 1) == 0) {
            this.externalId = null;
        } else {
            this.externalId = externalId;
        }
        if ((mask & 2) == 0) {
            this.signature = null;
        } else {
            this.signature = signature;
        }
        if ((mask & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((mask & 8) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((mask & 16) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        // The early return only skips the last assignment: metadata is null whenever bit value 32
        // is clear.
        if ((mask & 32) == 0) {
            this.metadata = null;
            return;
        }
        this.metadata = metadata;
    }

    /**
     * Constructor for callers building a request. phone is always null here, so a phone value can
     * only arrive through deserialization.
     */
    public IdentifyRequest(String externalId, String signature, String name, String email, Map metadata) {
        this.externalId = externalId;
        this.signature = signature;
        this.name = name;
        this.email = email;
        this.phone = null;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifyRequest)) {
            return false;
        }
        IdentifyRequest identifyRequest = (IdentifyRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal, and metadata is compared by the map's own
        // equals.
        return Intrinsics.areEqual(this.externalId, identifyRequest.externalId) && Intrinsics.areEqual(this.signature, identifyRequest.signature) && Intrinsics.areEqual(this.name, identifyRequest.name) && Intrinsics.areEqual(this.email, identifyRequest.email) && Intrinsics.areEqual(this.phone, identifyRequest.phone) && Intrinsics.areEqual(this.metadata, identifyRequest.metadata);
    }

    @Override
    public final int hashCode() {
        String externalId = this.externalId;
        // Folds the fields in declaration order: each field's hash, or 0 for null, is added and
        // the running total is multiplied by 31. A request with every field null hashes to 0.
        int result = (externalId == null ? 0 : externalId.hashCode()) * 31;
        String signature = this.signature;
        result = (result + (signature == null ? 0 : signature.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String phone = this.phone;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        Map metadata = this.metadata;
        return result + (metadata != null ? metadata.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The builder starts with the opening text up to ", name=", and the remaining labels and fields
        // are appended after it. The appended fields print null as "null".
        StringBuilder builder = new StringBuilder("IdentifyRequest(externalId=").append(this.externalId).append(", signature=").append(this.signature).append(", name=");
        builder.append(this.name);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", metadata=");
        builder.append(this.metadata);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Singleton serializer whose descriptor fixes each element's name and index. The same indices
     * appear as the switch cases in deserialize, as the bit positions in the mask and as the
     * positions in childSerializers, so all four have to stay in the same order.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<IdentifyRequest> {

        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count 6 must match the addElement calls below. The true flag marks every element
            // optional, so decoders accept input that lacks any of them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.IdentifyRequest", $serializer, 6);
            generatedDescriptor.addElement("externalId", true);
            generatedDescriptor.addElement("signature", true);
            generatedDescriptor.addElement("name", true);
            generatedDescriptor.addElement("email", true);
            generatedDescriptor.addElement("phone", true);
            generatedDescriptor.addElement("metadata", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = IdentifyRequest.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Returns one serializer per element in index order. Each is wrapped nullable because
            // every field may hold null, and metadata reuses serializers[5].
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[5])};
        }

        @Override
        public final IdentifyRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = IdentifyRequest.serializers;
            String externalId = null;
            String signature = null;
            String name = null;
            String email = null;
            String phone = null;
            Map metadata = null;
            boolean reading = true;
            int mask = 0;
            // Loops until decodeElementIndex returns -1, and elements may arrive in any order. A
            // repeated element is decoded again with the earlier local passed as the old value;
            // OR-ing its bit a second time leaves the mask unchanged.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        externalId = structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, externalId);
                        mask |= 1;
                        break;
                    case 1:
                        signature = structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, signature);
                        mask |= 2;
                        break;
                    case 2:
                        name = structure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                        mask |= 4;
                        break;
                    case 3:
                        email = structure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, email);
                        mask |= 8;
                        break;
                    case 4:
                        phone = structure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, phone);
                        mask |= 16;
                        break;
                    case 5:
                        metadata = (Map) structure.decodeNullableSerializableElement(serialDescriptor, 5, serializers[5], metadata);
                        mask |= 32;
                        break;
                    // An index above 5 is rejected with UnknownFieldException rather than skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure is called after the loop and before the object is built, so the decoder
            // finishes the structure first.
            structure.endStructure(serialDescriptor);
            return new IdentifyRequest(mask, externalId, signature, name, email, phone, metadata);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, IdentifyRequest value) {
            Map metadata = value.metadata;
            String phone = value.phone;
            String email = value.email;
            String name = value.name;
            String signature = value.signature;
            String externalId = value.externalId;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = IdentifyRequest.serializers;
            // An element is written only when the encoder asks for defaults or the value differs
            // from its null default. With an encoder that skips defaults, a request with only
            // email set writes just element 3.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || externalId != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, externalId);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || signature != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, signature);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || name != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || email != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, email);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || phone != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, phone);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 5) || metadata != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 5, serializers[5], metadata);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
