package org.elnelio.chat.internal;

import A7.k_2;
import Y7.M_2;
import Y7.O_2;
import Y7.Z_2;
import Y7.w_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Feedback on one message. Both elements are required when decoding.
 */
public final class FeedbackRequest {
    public static final FeedbackRequestSerializerProvider Companion = new FeedbackRequestSerializerProvider();
    public final String messageId;
    public final String feedback;

    // Bit n of seenFields is set when element n was present in the decoded input.
    public FeedbackRequest(int seenFields, String messageId, String feedback) {
        // Mask 3 demands bits 0 and 1. seenFields 1 (messageId only) gives 1 & 3 = 1, which fails
        // the check.
        if (3 != (seenFields & 3)) {
            M_2.e(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // The call above always throws; this only satisfies definite assignment.
            throw null;
        }
        this.messageId = messageId;
        this.feedback = feedback;
    }

    /**
     * Builds a request directly from values, without the seenFields check.
     */
    public FeedbackRequest(String messageId, String feedback) {
        this.messageId = messageId;
        this.feedback = feedback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackRequest)) {
            return false;
        }
        FeedbackRequest request = (FeedbackRequest) other;
        if (!k_2.a(messageId, request.messageId)) {
            return false;
        }
        if (!k_2.a(feedback, request.feedback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Two-field hash with multiplier 31, over the same fields that equals compares.
        int result = messageId.hashCode() * 31;
        return feedback.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FeedbackRequest(messageId=" + messageId + ", feedback=" + feedback + ")";
    }

    @m7.c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            O_2 pluginDescriptor = new O_2("org.elnelio.chat.internal.FeedbackRequest", INSTANCE, 2);
            // Both elements are registered with false, matching the constructor's mask of 3.
            pluginDescriptor.l("messageId", false);
            pluginDescriptor.l("feedback", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            final Z_2 stringSerializer = Z_2.a;
            return new KSerializer[] { stringSerializer, stringSerializer };
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FeedbackRequest) value);
        }

        @Override
        public final FeedbackRequest deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final X7.a_2 c = decoder.a(descriptor);
            String feedback = null;
            String messageId = null;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                final int elementIndex = c.k(descriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        messageId = c.g(descriptor, 0);
                        seenFields |= 0x1;
                        break;
                    case 1:
                        feedback = c.g(descriptor, 1);
                        seenFields |= 0x2;
                        break;
                    default:
                        throw new U7.c_2(elementIndex);
                }
            }
            c.m(descriptor);
            return new FeedbackRequest(seenFields, messageId, feedback);
        }

        public final void serialize(final Encoder encoder, final FeedbackRequest feedbackRequest) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final a8.p_2 c = encoder.a(descriptor);
            // Both elements are always written because neither has a default, and decoding
            // requires both.
            c.t(descriptor, 0, feedbackRequest.messageId);
            c.t(descriptor, 1, feedbackRequest.feedback);
            c.u(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }

}
