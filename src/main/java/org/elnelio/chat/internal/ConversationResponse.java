/*
 * Wraps a single required conversation detail and converts it to and from kotlinx.serialization
 * formats. $serializer.deserialize loops over element indices, decodes the one known element with
 * ConversationDetail's serializer and marks it in seenFields. It then hands both to the
 * constructor, which throws if the element never appeared. serialize always writes the element
 * because it has no default. The static serializer() method returns the same shared
 * $serializer.INSTANCE.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ConversationResponse {
    public static final ConversationResponseSerializers Companion = new ConversationResponseSerializers();
    public static KSerializer<ConversationResponse> serializer() { return $serializer.INSTANCE; }
    public final ConversationDetail conversation;

    // Bit 0 of seenFields is set when the conversation element was present in the decoded input.
    public ConversationResponse(int seenFields, ConversationDetail conversation) {
        // Example: an input object with no conversation leaves seenFields at 0; 0 & 1 ≠ 1, so a
        // missing-field exception is raised against expected mask 1 instead of building a response
        // with a null conversation.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // The call above always throws; this only satisfies definite assignment.
            throw null;
        }
        this.conversation = conversation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationResponse)) {
            return false;
        }
        ConversationResponse response = (ConversationResponse) other;
        // equals and hashCode both depend only on conversation, so they agree with each other only
        // as far as that type's own equals and hashCode agree.
        if (!Intrinsics.areEqual(conversation, response.conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "ConversationResponse(conversation=" + conversation + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            // A single element marked non-optional (false), so its absence is an error rather than
            // a default.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ConversationResponse", INSTANCE, 1);
            pluginDescriptor.addElement("conversation", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Lists the nested serializer used for element 0; this list must stay in descriptor
            // order.
            return new KSerializer[]{ConversationDetail.$serializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConversationResponse) value);
        }

        @Override
        public final ConversationResponse deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean decoding = true;
            ConversationDetail conversationDetail = null;
            int seenFields = 0;
            while (decoding) {
                final int elementIndex = composite.decodeElementIndex(descriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The earlier value is passed along in case the element appears more than
                        // once; the latest decode is the one kept.
                        conversationDetail = (ConversationDetail) composite.decodeSerializableElement(descriptor, 0, ConversationDetail.$serializer.INSTANCE, conversationDetail);
                        seenFields |= 0x1;
                        break;
                    default:
                        // Only index 0 exists, so any other index ends decoding with an exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            composite.endStructure(descriptor);
            return new ConversationResponse(seenFields, conversationDetail);
        }

        public final void serialize(final Encoder encoder, final ConversationResponse conversationResponse) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Written with no shouldEncodeElementDefault check, because the element has no default
            // that could be omitted.
            composite.encodeSerializableElement(descriptor, 0, ConversationDetail.$serializer.INSTANCE, conversationResponse.conversation);
            composite.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
