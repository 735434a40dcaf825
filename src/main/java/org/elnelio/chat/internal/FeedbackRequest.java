/*
 * Carries a message id and a feedback string, both required, and converts them to and from
 * kotlinx.serialization formats. Decoding runs through $serializer.deserialize, which marks each
 * element it sees in seenFields and then calls the checking constructor, which throws unless both
 * appeared. The two-argument constructor builds an instance directly, with no presence mask.
 * serialize always writes both elements because neither has a default. equals, hashCode and
 * toString all use the same two fields.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class FeedbackRequest {
    public static final FeedbackRequestSerializers Companion = new FeedbackRequestSerializers();
    public static KSerializer<FeedbackRequest> serializer() { return $serializer.INSTANCE; }
    public final String messageId;
    public final String feedback;

    // Bit n of seenFields is set when element n was present in the decoded input.
    public FeedbackRequest(int seenFields, String messageId, String feedback) {
        // Mask 3 covers bits 0 and 1. Example: only messageId present gives seenFields 1; 1 & 3 =
        // 1 ≠ 3, so the exception reports feedback as missing. With both present the mask is 3 and
        // construction proceeds.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // The call above always throws; this only satisfies definite assignment.
            throw null;
        }
        this.messageId = messageId;
        this.feedback = feedback;
    }

    /**
     * Skips the mask check and stores both arguments as given, so the caller is responsible for
     * supplying both values.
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
        if (!Intrinsics.areEqual(messageId, request.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(feedback, request.feedback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes h(messageId)·31 + h(feedback) from the String hash codes, so requests that are
        // equal under equals hash alike.
        int result = messageId.hashCode() * 31;
        return feedback.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FeedbackRequest(messageId=" + messageId + ", feedback=" + feedback + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.FeedbackRequest", INSTANCE, 2);
            // Both elements are marked non-optional (false), matching the mask 3 that the
            // constructor requires.
            pluginDescriptor.addElement("messageId", false);
            pluginDescriptor.addElement("feedback", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[] { stringSerializer, stringSerializer };
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FeedbackRequest) value);
        }

        @Override
        public final FeedbackRequest deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Each value stays null only if its element is absent, and the constructor then
            // rejects the result.
            String feedback = null;
            String messageId = null;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                final int elementIndex = composite.decodeElementIndex(descriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // Input order does not matter because each case sets its own bit; a
                        // repeated messageId overwrites the earlier one.
                        messageId = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 0x1;
                        break;
                    case 1:
                        feedback = composite.decodeStringElement(descriptor, 1);
                        seenFields |= 0x2;
                        break;
                    default:
                        // Any index other than 0 or 1 ends decoding with an exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            composite.endStructure(descriptor);
            return new FeedbackRequest(seenFields, messageId, feedback);
        }

        public final void serialize(final Encoder encoder, final FeedbackRequest feedbackRequest) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Written in index order with no default check, because neither element may be
            // omitted.
            composite.encodeStringElement(descriptor, 0, feedbackRequest.messageId);
            composite.encodeStringElement(descriptor, 1, feedbackRequest.feedback);
            composite.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

}
