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
 * Serializable model with five elements, where only id (bit 1) is required. Input holding just id
 * yields number null, state "OPEN", messages n7.s_2.p and visitorLanguage null.
 */
public final class ConversationDetail {
    public static final ConversationDetailCompanion Companion = new ConversationDetailCompanion();
    /**
     * Only slot 3, the messages list, needs a stored serializer. childSerializers, deserialize and
     * serialize all read it from here, so the same instance is used everywhere.
     */
    public static final KSerializer[] $childSerializers =
            {null, null, null, new Y7.c_2(MessageView.$serializer.INSTANCE), null};
    public final String id;
    public final Integer number;
    public final String state;
    public final List messages;
    public final String visitorLanguage;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public ConversationDetail(int mask, String id, Integer number, String state, List messages,
            String visitorLanguage) {
        // id is required
        if (1 != (mask & 1)) {
            // Any mask with bit 1 clear, such as 0x1e, lands here.
            M_2.e(mask, 1, $serializer.INSTANCE.getDescriptor());
            // throw null raises a NullPointerException, so construction never completes without
            // id.
            throw null;
        }
        this.id = id;
        if ((mask & 2) == 0) {
            this.number = null;
        } else {
            this.number = number;
        }
        if ((mask & 4) == 0) {
            // Serialize compares state against this same "OPEN" literal. Change both together, or
            // an omitted state decodes differently.
            this.state = "OPEN";
        } else {
            this.state = state;
        }
        if ((mask & 8) == 0) {
            // The same rule applies to n7.s_2.p: serialize compares messages against this exact
            // default.
            this.messages = n7.s_2.p;
        } else {
            this.messages = messages;
        }
        if ((mask & 0x10) == 0) {
            this.visitorLanguage = null;
            return;
        }
        this.visitorLanguage = visitorLanguage;
    }

    @Override
    public final int hashCode() {
        // Hash terms follow the order in which equals checks fields. A null number or a null
        // visitorLanguage adds 0.
        int head = id.hashCode() * 31;
        Integer number = this.number;
        int withMessages = X6.t_2.d(A6.g_2.c((head + (number == null ? 0 : number.hashCode())) * 31, state, 31), 31,
                this.messages);
        String visitorLanguage = this.visitorLanguage;
        return withMessages + (visitorLanguage != null ? visitorLanguage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return I4.a_2.i(new StringBuilder("ConversationDetail(id=").append(id).append(", number=").append(number)
                .append(", state=").append(state).append(", messages=").append(messages)
                .append(", visitorLanguage="), visitorLanguage, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationDetail)) {
            return false;
        }
        ConversationDetail detail = (ConversationDetail) other;
        if (!A7.k_2.a(id, detail.id)) {
            return false;
        }
        if (!A7.k_2.a(number, detail.number)) {
            return false;
        }
        if (!A7.k_2.a(state, detail.state)) {
            return false;
        }
        if (!A7.k_2.a(messages, detail.messages)) {
            return false;
        }
        if (!A7.k_2.a(visitorLanguage, detail.visitorLanguage)) {
            return false;
        }
        return true;
    }

    @m7.c_2
    public static final class $serializer implements Y7.w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Only id is flagged false, matching the required mask of 1.
            O_2 serialDescriptor = new O_2("org.elnelio.chat.internal.ConversationDetail", INSTANCE, 5);
            serialDescriptor.l("id", false);
            serialDescriptor.l("number", true);
            serialDescriptor.l("state", true);
            serialDescriptor.l("messages", true);
            serialDescriptor.l("visitorLanguage", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = ConversationDetail.$childSerializers;
            Z_2 stringSerializer = Z_2.a;
            // Slots 1 and 4 go through h0.c_2.A. Those are the elements read with n and written
            // with r.
            return new KSerializer[]{stringSerializer, h0.c_2.A(Y7.B_2.a), stringSerializer, serializers[3],
                    h0.c_2.A(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConversationDetail) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final ConversationDetail deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            X7.a_2 composite = decoder.a(descriptor);
            KSerializer[] serializers = ConversationDetail.$childSerializers;
            int mask = 0;
            String id = null;
            Integer number = null;
            String state = null;
            List messages = null;
            String visitorLanguage = null;
            int reading = 1;
            while (reading != 0) {
                // The loop ends on -1, and indices above 4 throw. Missing elements stay null here
                // and get their defaults in the constructor.
                int index = composite.k(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new U7.c_2(index);
                                    }
                                    visitorLanguage = (String) composite.n(descriptor, 4, Z_2.a, visitorLanguage);
                                    mask |= 0x10;
                                    continue;
                                }
                                messages = (List) composite.p(descriptor, 3, serializers[3], messages);
                                mask |= 8;
                                continue;
                            }
                            state = composite.g(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        number = (Integer) composite.n(descriptor, 1, Y7.B_2.a, number);
                        mask |= 2;
                        continue;
                    }
                    id = composite.g(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.m(descriptor);
            return new ConversationDetail(mask, id, number, state, messages, visitorLanguage);
        }

        public final void serialize(Encoder encoder, ConversationDetail value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            a8.p_2 composite = encoder.a(descriptor);
            KSerializer[] serializers = ConversationDetail.$childSerializers;
            String id = value.id;
            String visitorLanguage = value.visitorLanguage;
            List messages = value.messages;
            String state = value.state;
            Integer number = value.number;
            // id is written unconditionally because it is the one required element.
            composite.t(descriptor, 0, id);
            // Optional elements are written only when they differ from their defaults
            if (composite.v(descriptor) || number != null) {
                composite.r(descriptor, 1, Y7.B_2.a, number);
            }
            if (composite.v(descriptor) || !A7.k_2.a(state, "OPEN")) {
                composite.t(descriptor, 2, state);
            }
            if (composite.v(descriptor) || !A7.k_2.a(messages, n7.s_2.p)) {
                composite.s(descriptor, 3, serializers[3], messages);
            }
            if (composite.v(descriptor) || visitorLanguage != null) {
                composite.r(descriptor, 4, Z_2.a, visitorLanguage);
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
