/*
 * Holds an error payload made of an optional code, an optional message and a string-to-string
 * fields map, and converts it to and from kotlinx.serialization formats. All three elements are
 * optional and nullable. deserialize records which ones appeared in seenFields, and the
 * constructor stores null for any that did not, so an empty object decodes to all nulls without
 * error. The map serializer is created once in fieldSerializers and is read by childSerializers,
 * deserialize and serialize alike. serialize skips null elements unless the format asks for
 * defaults, so nulls survive a round trip.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ErrorBody {
    public static final ErrorBodySerializers Companion = new ErrorBodySerializers();
    public static KSerializer<ErrorBody> serializer() { return $serializer.INSTANCE; }
    /**
     * Indexed by element. Only fields (index 2) needs its own serializer; the string elements use
     * StringSerializer.INSTANCE directly, so slots 0 and 1 stay null.
     */
    public static final KSerializer[] fieldSerializers = {null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final String code;
    public final String message;
    public final Map<String, String> fields;

    // Bit n of seenFields is set when element n was present in the decoded input.
    public ErrorBody(int seenFields, String code, String message, Map fields) {
        // No bit is required, so this constructor never throws; e.g. seenFields 2 (only message
        // present) gives code null and fields null.
        if ((seenFields & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenFields & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        // A set bit does not promise a non-null value, because an element present with an explicit
        // null sets its bit and still stores null.
        if ((seenFields & 4) == 0) {
            this.fields = null;
        } else {
            this.fields = fields;
        }
    }

    @Override
    public final String toString() {
        // Null members appear as the text null.
        return new StringBuilder("ErrorBody(code=").append(code).append(", message=").append(message).append(", fields=").append(fields).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorBody)) {
            return false;
        }
        ErrorBody body = (ErrorBody) other;
        if (!Intrinsics.areEqual(code, body.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, body.message)) {
            return false;
        }
        // Map equality compares entries, not iteration order, so two bodies whose maps hold the
        // same pairs in a different order are equal.
        if (!Intrinsics.areEqual(fields, body.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null member contributes 0. For example, all three null gives (0·31 + 0)·31 + 0 = 0,
        // the same hash as any other all-null body.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        return result + (fields != null ? fields.hashCode() : 0);
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ErrorBody", INSTANCE, 3);
            // Every element is marked optional (true), which is why decoding never reports a
            // missing field.
            pluginDescriptor.addElement("code", true);
            pluginDescriptor.addElement("message", true);
            pluginDescriptor.addElement("fields", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            final KSerializer[] serializers = ErrorBody.fieldSerializers;
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Each slot is wrapped as nullable, including the map serializer taken from
            // fieldSerializers[2], to match the nullable decode and encode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[2])};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ErrorBody) value);
        }

        @Override
        public final ErrorBody deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            // This is the same shared array that childSerializers reads, so the map is decoded by
            // the same serializer instance.
            final KSerializer[] serializers = ErrorBody.fieldSerializers;
            String code = null;
            String message = null;
            Map fields = null;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                final int elementIndex = composite.decodeElementIndex(descriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        code = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
                        seenFields |= 0x1;
                        break;
                    case 1:
                        message = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
                        seenFields |= 0x2;
                        break;
                    case 2:
                        // serializers[2] is a LinkedHashMapSerializer, so the map is built as a
                        // LinkedHashMap in the input's key order; the cast restores the Map type
                        // for the constructor.
                        fields = (Map) composite.decodeNullableSerializableElement(descriptor, 2, serializers[2], fields);
                        seenFields |= 0x4;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            composite.endStructure(descriptor);
            return new ErrorBody(seenFields, code, message, fields);
        }

        public final void serialize(final Encoder encoder, final ErrorBody errorBody) {
            // Fields are captured before beginStructure, but the encoding below still follows
            // element indices 0, 1 and 2 in order.
            final Map fields = errorBody.fields;
            final String message = errorBody.message;
            final String code = errorBody.code;
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            final KSerializer[] serializers = ErrorBody.fieldSerializers;
            // A null field is omitted unless composite.shouldEncodeElementDefault(descriptor, index) is true. Decoding an omitted element
            // yields null again.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || code != null) {
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 1) || message != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || fields != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, serializers[2], fields);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

}
