/*
 * Holds a required visitor object and an optional visitorToken string, and converts them to and
 * from a kotlinx.serialization format. Decoding goes through the seen-mask constructor. That
 * constructor throws a missing-field exception when the visitor bit is clear, and sets
 * visitorToken to null when its bit is clear. The nested serializer always writes visitor through
 * VisitorView's serializer. It writes visitorToken only when the token is non-null or when the
 * format asks for defaults. The seen-mask constructor is the only constructor in this type.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PreChatResponse {
    public static final PreChatResponseSerializers Companion = new PreChatResponseSerializers();
    public static KSerializer<PreChatResponse> serializer() { return $serializer.INSTANCE; }
    public final VisitorView visitor;
    public final String visitorToken;

    // Used by the serializer; each bit of seen marks an element that was present
    public PreChatResponse(int seen, VisitorView visitor, String visitorToken) {
        // Bit 1 marks visitor, and it is required. throwMissingFieldException checks seen against
        // the required mask 1 and reports the absent element names from the descriptor. For
        // example, seen = 2, with only visitorToken decoded, fails here.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.visitor = visitor;
        // Bit 2 marks visitorToken. When that bit is clear the field is null, whatever argument
        // was passed.
        if ((seen & 2) == 0) {
            this.visitorToken = null;
            return;
        }
        this.visitorToken = visitorToken;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreChatResponse)) {
            return false;
        }
        PreChatResponse response = (PreChatResponse) o;
        if (!Intrinsics.areEqual(visitor, response.visitor)) {
            return false;
        }
        if (!Intrinsics.areEqual(visitorToken, response.visitorToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the visitor hash times 31 plus the token hash, with 0 for a null token.
        int result = visitor.hashCode() * 31;
        String visitorToken = this.visitorToken;
        return result + (visitorToken == null ? 0 : visitorToken.hashCode());
    }

    @Override
    public final String toString() {
        return "PreChatResponse(visitor=" + visitor + ", visitorToken=" + visitorToken + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<PreChatResponse> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.PreChatResponse", INSTANCE, 2);
            // The false flag makes visitor required, while visitorToken stays optional. The
            // constructor's mask check enforces the same split.
            pluginSerialDescriptor.addElement("visitor", false);
            pluginSerialDescriptor.addElement("visitorToken", true);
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
        public final void serialize(Encoder encoder, PreChatResponse value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            VisitorView.$serializer visitorSerializer = VisitorView.$serializer.INSTANCE;
            VisitorView visitor = value.visitor;
            String visitorToken = value.visitorToken;
            // visitor is written every time because it has no default to fall back on.
            output.encodeSerializableElement(serialDesc, 0, visitorSerializer, visitor);
            // A null visitorToken is skipped unless the encoder asks for defaults, so a null token
            // usually leaves no key in the output.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || visitorToken != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, visitorToken);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Child serializers follow element order: VisitorView's serializer for index 0, then a
            // nullable string serializer for index 1.
            KSerializer visitorTokenSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{VisitorView.$serializer.INSTANCE, visitorTokenSerializer};
        }

        @Override
        public final PreChatResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            VisitorView visitor = null;
            boolean loop = true;
            int seen = 0;
            String visitorToken = null;
            // Reads elements until -1, ORing bit 1 for visitor and bit 2 for visitorToken. The
            // previous value is passed into each decode call, so a repeated key receives the
            // earlier value.
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        visitor = input.decodeSerializableElement(serialDesc, 0, VisitorView.$serializer.INSTANCE, visitor);
                        seen |= 1;
                        break;
                    case 1:
                        visitorToken = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, visitorToken);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than -1, 0 or 1 throws UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            // The required-field check runs in the constructor after endStructure, so the whole
            // structure is consumed before a missing visitor is reported.
            return new PreChatResponse(seen, visitor, visitorToken);
        }
    }
}
