/*
 * Wraps one required string, token, and converts it to and from a kotlinx.serialization format as
 * a structure with a single element. The public one-argument constructor stores the token
 * directly. Decoding instead collects the token and passes a seen flag to the two-argument
 * constructor, which throws a missing-field exception when no token element was read. Equality and
 * hashing depend on the token alone.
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

public final class PushTokenRequest {
    public static final PushTokenRequestSerializers Companion = new PushTokenRequestSerializers();
    public static KSerializer<PushTokenRequest> serializer() { return $serializer.INSTANCE; }
    public final String token;

    // Used by the serializer; each bit of seen marks an element that was present
    public PushTokenRequest(String token, int seen) {
        // Bit 1 is the only element bit, and it is required. Input with no token key leaves seen =
        // 0, which throws here with token named from the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.token = token;
    }

    @Override
    public final String toString() {
        return "PushTokenRequest(token=" + token + ")";
    }

    /**
     * Stores the token as given, with no check.
     */
    public PushTokenRequest(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushTokenRequest)) {
            return false;
        }
        PushTokenRequest request = (PushTokenRequest) o;
        if (!Intrinsics.areEqual(token, request.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the token's own hash, which matches equals because equals also compares only
        // the token.
        return token.hashCode();
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<PushTokenRequest> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.PushTokenRequest", INSTANCE, 1);
            // The false flag marks token as required in the descriptor, and the seen-mask
            // constructor enforces it.
            pluginSerialDescriptor.addElement("token", false);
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
        public final void serialize(Encoder encoder, PushTokenRequest value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The token is always written as a plain string element, since it has no default.
            output.encodeStringElement(serialDesc, 0, value.token);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final PushTokenRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String token = null;
            int seen = 0;
            boolean loop = true;
            while (loop) {
                // Decodes until -1. A token key sets seen to 1, and a repeated key overwrites the
                // earlier token with the later one.
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        token = input.decodeStringElement(serialDesc, 0);
                        // Assigning 1 instead of ORing gives the same mask here, because there is
                        // only one element.
                        seen = 1;
                        break;
                    default:
                        // Any index other than -1 and 0 throws UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            // In this constructor the token comes before the mask, which is the reverse of the
            // order used by the multi-field request types.
            return new PushTokenRequest(token, seen);
        }
    }
}
