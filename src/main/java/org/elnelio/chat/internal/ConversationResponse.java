package org.elnelio.chat.internal;

import A7.k_2;
import Y7.M_2;
import Y7.O_2;
import Y7.w_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Wrapper around a single required conversation element. Decoding fails if it is absent.
 */
public final class ConversationResponse {
    public static final ConversationResponseSerializerProvider Companion = new ConversationResponseSerializerProvider();
    public final ConversationDetail conversation;

    // Bit 0 of seenFields is set when the conversation element was present in the decoded input.
    public ConversationResponse(int seenFields, ConversationDetail conversation) {
        // Mask 1 covers the one element, so seenFields 0 means conversation never arrived.
        if (1 != (seenFields & 1)) {
            M_2.e(seenFields, 1, $serializer.INSTANCE.getDescriptor());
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
        if (!k_2.a(conversation, response.conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // equals and hashCode both depend only on conversation, so equal responses hash alike.
        return conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "ConversationResponse(conversation=" + conversation + ")";
    }

    @m7.c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            O_2 pluginDescriptor = new O_2("org.elnelio.chat.internal.ConversationResponse", INSTANCE, 1);
            pluginDescriptor.l("conversation", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // A single entry at index 0, matching the one element registered in the descriptor.
            return new KSerializer[]{ConversationDetail.$serializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConversationResponse) value);
        }

        @Override
        public final ConversationResponse deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final X7.a_2 c = decoder.a(descriptor);
            boolean decoding = true;
            ConversationDetail conversationDetail = null;
            int seenFields = 0;
            while (decoding) {
                // -1 ends the loop and any index other than 0 throws. The nested object is decoded
                // with ConversationDetail's own serializer.
                final int elementIndex = c.k(descriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        conversationDetail = (ConversationDetail) c.p(descriptor, 0, ConversationDetail.$serializer.INSTANCE, conversationDetail);
                        seenFields |= 0x1;
                        break;
                    default:
                        throw new U7.c_2(elementIndex);
                }
            }
            c.m(descriptor);
            return new ConversationResponse(seenFields, conversationDetail);
        }

        public final void serialize(final Encoder encoder, final ConversationResponse conversationResponse) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final a8.p_2 c = encoder.a(descriptor);
            // Always written, because conversation has no default value to skip.
            c.s(descriptor, 0, ConversationDetail.$serializer.INSTANCE, conversationResponse.conversation);
            c.u(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }
}
