package org.elnelio.chat.internal;

import Y7.M_2;
import Y7.O_2;
import Y7.Z_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializable model with seven elements. Element index i sets bit 1 << i in the mask given to the
 * deserialization constructor, so the bit order follows the descriptor order below.
 */
public final class BootstrapResponse {
    public static final BootstrapResponseCompanion Companion = new BootstrapResponseCompanion();
    public final String visitorToken;
    public final String visitorId;
    public final String language;
    public final WidgetConfig config;
    public final ConversationDetail conversation;
    public final VisitorView visitor;
    public final boolean resumed;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public BootstrapResponse(int mask, String visitorToken, String visitorId, String language, WidgetConfig config,
            ConversationDetail conversation, VisitorView visitor, boolean resumed) {
        // visitorToken, visitorId and config are required
        if (11 != (mask & 0xb)) {
            // Example: mask 0x7 (visitorToken, visitorId, language) lacks bit 8 for config, so it
            // lands here.
            M_2.e(mask, 11, $serializer.INSTANCE.getDescriptor());
            // throw null raises a NullPointerException, so construction never completes when a
            // required bit is missing, even if the call above returns.
            throw null;
        }
        this.visitorToken = visitorToken;
        this.visitorId = visitorId;
        // With mask 0xb the result has language "en", no conversation, a fresh VisitorView and
        // resumed false. Serialize compares against the same "en" literal, so both must change
        // together or an omitted language reads back differently.
        if ((mask & 4) == 0) {
            this.language = "en";
        } else {
            this.language = language;
        }
        this.config = config;
        if ((mask & 0x10) == 0) {
            this.conversation = null;
        } else {
            this.conversation = conversation;
        }
        if ((mask & 0x20) == 0) {
            // Each instance gets its own VisitorView. Serialize skips the element when the value
            // matches new VisitorView(), so this default and that check must stay aligned.
            this.visitor = new VisitorView();
        } else {
            this.visitor = visitor;
        }
        if ((mask & 0x40) == 0) {
            this.resumed = false;
            return;
        }
        this.resumed = resumed;
    }

    @Override
    public final int hashCode() {
        // Fields enter the hash in the order equals compares them, with each step multiplied by
        // 31. A field added to equals must be added here as well.
        int head = A6.g_2.c(A6.g_2.c(visitorToken.hashCode() * 31, visitorId, 31), language, 31);
        int withConfig = (config.hashCode() + head) * 31;
        ConversationDetail conversation = this.conversation;
        // A null conversation contributes 0 instead of being dereferenced.
        int withConversation = (withConfig + (conversation == null ? 0 : conversation.hashCode())) * 31;
        int withVisitor = (visitor.hashCode() + withConversation) * 31;
        return Boolean.hashCode(resumed) + withVisitor;
    }

    @Override
    public final String toString() {
        return I4.a_2.k("BootstrapResponse(visitorToken=", visitorToken, ", visitorId=", visitorId, ", language=")
                .append(language).append(", config=").append(config).append(", conversation=").append(conversation)
                .append(", visitor=").append(visitor).append(", resumed=").append(resumed).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BootstrapResponse)) {
            return false;
        }
        BootstrapResponse response = (BootstrapResponse) other;
        if (!A7.k_2.a(visitorToken, response.visitorToken)) {
            return false;
        }
        if (!A7.k_2.a(visitorId, response.visitorId)) {
            return false;
        }
        if (!A7.k_2.a(language, response.language)) {
            return false;
        }
        if (!A7.k_2.a(config, response.config)) {
            return false;
        }
        if (!A7.k_2.a(conversation, response.conversation)) {
            return false;
        }
        if (!A7.k_2.a(visitor, response.visitor)) {
            return false;
        }
        return resumed == response.resumed;
    }

    @m7.c_2
    public static final class $serializer implements Y7.w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Element order fixes the indices used by childSerializers, deserialize, serialize and
            // the constructor's mask bits. The flag is false exactly for the elements whose bits
            // make up the required mask 0xb.
            O_2 serialDescriptor = new O_2("org.elnelio.chat.internal.BootstrapResponse", INSTANCE, 7);
            serialDescriptor.l("visitorToken", false);
            serialDescriptor.l("visitorId", false);
            serialDescriptor.l("language", true);
            serialDescriptor.l("config", false);
            serialDescriptor.l("conversation", true);
            serialDescriptor.l("visitor", true);
            serialDescriptor.l("resumed", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer nullableConversation = h0.c_2.A(ConversationDetail.$serializer.INSTANCE);
            // Slot i must hold the serializer of element i. Only slot 4 goes through h0.c_2.A, and
            // it is the one element read with n and written with r.
            KSerializer[] serializers = new KSerializer[7];
            Z_2 stringSerializer = Z_2.a;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = WidgetConfig.$serializer.INSTANCE;
            serializers[4] = nullableConversation;
            serializers[5] = VisitorView.$serializer.INSTANCE;
            serializers[6] = Y7.f.a;
            return serializers;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BootstrapResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final BootstrapResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            X7.a_2 composite = decoder.a(descriptor);
            int mask = 0;
            boolean resumed = false;
            String visitorToken = null;
            String visitorId = null;
            String language = null;
            WidgetConfig config = null;
            ConversationDetail conversation = null;
            VisitorView visitor = null;
            // Elements may arrive in any order, and the loop runs until the index is -1. An index
            // outside 0..6 throws. A repeated element overwrites the earlier value and leaves its
            // bit set.
            int reading = 1;
            while (reading != 0) {
                int index = composite.k(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        visitorToken = composite.g(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        visitorId = composite.g(descriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        language = composite.g(descriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        config = (WidgetConfig) composite.p(descriptor, 3, WidgetConfig.$serializer.INSTANCE, config);
                        mask |= 8;
                        continue;
                    case 4:
                        conversation = (ConversationDetail) composite.n(descriptor, 4,
                                ConversationDetail.$serializer.INSTANCE, conversation);
                        mask |= 0x10;
                        continue;
                    case 5:
                        visitor = (VisitorView) composite.p(descriptor, 5, VisitorView.$serializer.INSTANCE, visitor);
                        mask |= 0x20;
                        continue;
                    case 6:
                        resumed = composite.c(descriptor, 6);
                        mask |= 0x40;
                        continue;
                    default:
                        throw new U7.c_2(index);
                }
            }
            composite.m(descriptor);
            // Missing elements still hold their null or false locals here. The constructor either
            // replaces them with defaults or rejects the mask.
            return new BootstrapResponse(mask, visitorToken, visitorId, language, config, conversation, visitor,
                    resumed);
        }

        public final void serialize(Encoder encoder, BootstrapResponse value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            a8.p_2 composite = encoder.a(descriptor);
            String visitorToken = value.visitorToken;
            boolean resumed = value.resumed;
            VisitorView visitor = value.visitor;
            ConversationDetail conversation = value.conversation;
            String language = value.language;
            // Required elements are written unconditionally.
            composite.t(descriptor, 0, visitorToken);
            composite.t(descriptor, 1, value.visitorId);
            // Optional elements are written only when they differ from their defaults
            if (composite.v(descriptor) || !A7.k_2.a(language, "en")) {
                composite.t(descriptor, 2, language);
            }
            composite.s(descriptor, 3, WidgetConfig.$serializer.INSTANCE, value.config);
            if (composite.v(descriptor) || conversation != null) {
                composite.r(descriptor, 4, ConversationDetail.$serializer.INSTANCE, conversation);
            }
            if (composite.v(descriptor) || !A7.k_2.a(visitor, new VisitorView())) {
                composite.s(descriptor, 5, VisitorView.$serializer.INSTANCE, visitor);
            }
            // false is the constructor default, so outside the first condition only true needs
            // writing.
            if (composite.v(descriptor) || resumed) {
                composite.o(descriptor, 6, resumed);
            }
            composite.u(descriptor);
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
