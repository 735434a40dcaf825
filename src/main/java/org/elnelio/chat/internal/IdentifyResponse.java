/*
 * Carries the result of an identify call, a visitor view plus an optional visitor token, and
 * converts it with kotlinx.serialization. Instances are built here only through the mask-taking
 * constructor, which $serializer.deserialize calls after reading elements in any order and
 * recording each one's bit. A missing visitor becomes a fresh new VisitorView() rather than null,
 * and serialize skips a visitor equal to that same default. Both directions therefore depend on
 * VisitorView.equals treating default instances as equal.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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

public final class IdentifyResponse {

    public static final IdentifyResponseSerializers Companion = new IdentifyResponseSerializers();
    public static KSerializer<IdentifyResponse> serializer() { return $serializer.INSTANCE; }

    public final VisitorView visitor;

    public final String visitorToken;

    // Deserialization constructor: bit n of mask is set when element n was read.
    public IdentifyResponse(int mask, VisitorView visitor, String visitorToken) {
        // When bit value 1 is clear the visitor becomes a new VisitorView instead of null.
        // hashCode relies on this, since it calls visitor.hashCode() without a null check. A mask
        // of 2 gives a default visitor plus the decoded token.
        if ((mask & 1) == 0) {
            this.visitor = new VisitorView();
        } else {
            this.visitor = visitor;
        }
        if ((mask & 2) == 0) {
            this.visitorToken = null;
        } else {
            this.visitorToken = visitorToken;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentifyResponse)) {
            return false;
        }
        IdentifyResponse identifyResponse = (IdentifyResponse) other;
        return Intrinsics.areEqual(this.visitor, identifyResponse.visitor) && Intrinsics.areEqual(this.visitorToken, identifyResponse.visitorToken);
    }

    @Override
    public final int hashCode() {
        // Visitor hash times 31, plus the token hash or 0 when the token is null.
        int result = this.visitor.hashCode() * 31;
        String visitorToken = this.visitorToken;
        return result + (visitorToken == null ? 0 : visitorToken.hashCode());
    }

    @Override
    public final String toString() {
        return "IdentifyResponse(visitor=" + this.visitor + ", visitorToken=" + this.visitorToken + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<IdentifyResponse> {

        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Both elements are optional. visitor is index 0 (mask bit 1) and visitorToken is
            // index 1 (mask bit 2).
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.IdentifyResponse", $serializer, 2);
            generatedDescriptor.addElement("visitor", true);
            generatedDescriptor.addElement("visitorToken", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Only the token serializer is wrapped nullable; the visitor element is declared with
            // the plain VisitorView serializer.
            return new KSerializer[]{VisitorView.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final IdentifyResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            VisitorView visitor = null;
            boolean reading = true;
            int mask = 0;
            String visitorToken = null;
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // decodeSerializableElement is the non-nullable variant, so the visitor passed
                    // on to the constructor is a decoded VisitorView.
                    visitor = structure.decodeSerializableElement(serialDescriptor, 0, VisitorView.$serializer.INSTANCE, visitor);
                    mask |= 1;
                } else {
                    // Any index other than -1, 0 or 1 ends decoding with UnknownFieldException.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    visitorToken = structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, visitorToken);
                    mask |= 2;
                }
            }
            structure.endStructure(serialDescriptor);
            return new IdentifyResponse(mask, visitor, visitorToken);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, IdentifyResponse value) {
            String visitorToken = value.visitorToken;
            VisitorView visitor = value.visitor;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            // A new VisitorView is built on every call only to compare against. A visitor equal to
            // it is omitted unless the encoder asks for defaults, and on decoding the constructor
            // recreates that same default.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(visitor, new VisitorView())) {
                structure.encodeSerializableElement(serialDescriptor, 0, VisitorView.$serializer.INSTANCE, visitor);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || visitorToken != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, visitorToken);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
