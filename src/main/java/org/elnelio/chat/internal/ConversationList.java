package org.elnelio.chat.internal;

import Y7.M_2;
import Y7.O_2;
import Y7.Z_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Both elements are optional. An empty object yields conversations n7.s_2.p and next null.
 */
public final class ConversationList {
    public static final ConversationListCompanion Companion = new ConversationListCompanion();
    public static final KSerializer[] $childSerializers =
            {new Y7.c_2(ConversationListItem.$serializer.INSTANCE), null};
    public final List conversations;
    public final String next;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public ConversationList(int mask, String next, List conversations) {
        // Parameter order is (mask, next, conversations), the reverse of element order. Bit 1 is
        // conversations (element 0) and bit 2 is next (element 1).
        this.conversations = (mask & 1) == 0 ? n7.s_2.p : conversations;
        if ((mask & 2) == 0) {
            this.next = null;
            return;
        }
        this.next = next;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationList)) {
            return false;
        }
        ConversationList list = (ConversationList) other;
        if (!A7.k_2.a(conversations, list.conversations)) {
            return false;
        }
        if (!A7.k_2.a(next, list.next)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash covers the same two fields that equals compares, and a null next adds 0.
        int head = conversations.hashCode() * 31;
        String next = this.next;
        return head + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        return "ConversationList(conversations=" + conversations + ", next=" + next + ")";
    }

    @m7.c_2
    public static final class $serializer implements Y7.w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            O_2 serialDescriptor = new O_2("org.elnelio.chat.internal.ConversationList", INSTANCE, 2);
            // Both flags are true, and the constructor rejects no mask.
            serialDescriptor.l("conversations", true);
            serialDescriptor.l("next", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{ConversationList.$childSerializers[0], h0.c_2.A(Z_2.a)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConversationList) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final ConversationList deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            X7.a_2 composite = decoder.a(descriptor);
            KSerializer[] serializers = ConversationList.$childSerializers;
            List conversations = null;
            int reading = 1;
            int mask = 0;
            String next = null;
            while (reading != 0) {
                // The loop ends on -1, and indices above 1 throw. A repeated element overwrites
                // the earlier value.
                int index = composite.k(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new U7.c_2(index);
                        }
                        next = (String) composite.n(descriptor, 1, Z_2.a, next);
                        mask |= 2;
                        continue;
                    }
                    conversations = (List) composite.p(descriptor, 0, serializers[0], conversations);
                    mask |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.m(descriptor);
            // Arguments follow the constructor's (mask, next, conversations) order, not element
            // order.
            return new ConversationList(mask, next, conversations);
        }

        public final void serialize(Encoder encoder, ConversationList value) {
            String next = value.next;
            List conversations = value.conversations;
            SerialDescriptor descriptor = $serializer.descriptor;
            a8.p_2 composite = encoder.a(descriptor);
            KSerializer[] serializers = ConversationList.$childSerializers;
            // Elements are written only when they differ from their defaults
            if (composite.v(descriptor) || !A7.k_2.a(conversations, n7.s_2.p)) {
                composite.s(descriptor, 0, serializers[0], conversations);
            }
            if (composite.v(descriptor) || next != null) {
                composite.r(descriptor, 1, Z_2.a, next);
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
