/*
 * Wraps one required string, conversationId, and converts it to and from a kotlinx.serialization
 * format as a single-element structure. Callers build it with the one-argument constructor, which
 * stores the id unchecked. Decoding reads the id, sets a seen flag, and passes both to the
 * two-argument constructor. That constructor throws a missing-field exception when the flag is
 * clear. Equality and hashing depend on conversationId alone.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class RequestHumanRequest {
    public static final RequestHumanRequestSerializers Companion = new RequestHumanRequestSerializers();
    public static KSerializer<RequestHumanRequest> serializer() { return $serializer.INSTANCE; }
    public final String conversationId;

    // Used by the serializer; each bit of seen marks an element that was present
    public RequestHumanRequest(String conversationId, int seen) {
        // Bit 1 is required. For example, decoding an empty structure leaves seen = 0, and the
        // exception names conversationId from the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.conversationId = conversationId;
    }

    @Override
    public final String toString() {
        return "RequestHumanRequest(conversationId=" + conversationId + ")";
    }

    /**
     * Stores the id as given, with no check for null or empty strings.
     */
    public RequestHumanRequest(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestHumanRequest)) {
            return false;
        }
        RequestHumanRequest request = (RequestHumanRequest) o;
        if (!Intrinsics.areEqual(conversationId, request.conversationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from conversationId only, matching equals, which compares nothing else.
        return conversationId.hashCode();
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<RequestHumanRequest> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.RequestHumanRequest", INSTANCE, 1);
            // The false flag marks conversationId as required, so formats reject input that lacks
            // it.
            pluginSerialDescriptor.addElement("conversationId", false);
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
        public final void serialize(Encoder encoder, RequestHumanRequest value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The id is always written as a string element, because it has no default that would
            // allow it to be skipped.
            output.encodeStringElement(serialDesc, 0, value.conversationId);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final RequestHumanRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String conversationId = null;
            int seen = 0;
            boolean loop = true;
            // Decodes until the decoder returns -1. A conversationId key sets seen to 1, and if
            // the key repeats, the last value read is kept.
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        conversationId = input.decodeStringElement(serialDesc, 0);
                        // Plain assignment is enough for the mask because conversationId is the
                        // only element.
                        seen = 1;
                        break;
                    default:
                        // Any index other than -1 and 0 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            // The mask check inside this constructor runs after endStructure, so the full
            // structure is read before a missing id is reported.
            return new RequestHumanRequest(conversationId, seen);
        }
    }
}
