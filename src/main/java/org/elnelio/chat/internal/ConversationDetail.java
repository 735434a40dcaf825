/*
 * Holds a conversation's id, optional number, state, message list and visitor language, and
 * converts it to and from a kotlinx.serialization format via the nested $serializer singleton. The
 * static $childSerializers array supplies the message-list serializer to childSerializers,
 * deserialize and serialize alike. deserialize sets a mask bit for each element found and hands
 * everything to the mask constructor. The constructor throws when id is absent and fills defaults
 * for the rest. serialize writes id unconditionally, and writes each optional element only when it
 * differs from its default or the encoder asks for defaults.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;

/**
 * Serializable model with five elements, where only id (bit 1) is required. Input holding just id
 * yields number null, state "OPEN", messages EmptyList.INSTANCE and visitorLanguage null.
 */
public final class ConversationDetail {
    public static final ConversationDetailSerializers Companion = new ConversationDetailSerializers();
    public static KSerializer<ConversationDetail> serializer() { return $serializer.INSTANCE; }
    /**
     * Only slot 3 is filled. Its list serializer wraps MessageView's serializer, is built once,
     * and is shared by every read and write of messages. The null slots belong to elements whose
     * serializers are named directly where they are used.
     */
    public static final KSerializer[] $childSerializers =
            {null, null, null, new ArrayListSerializer(MessageView.$serializer.INSTANCE), null};
    public final String id;
    /**
     * Boxed so that null can stand for an absent number; serialize writes it only when non-null.
     */
    public final Integer number;
    /**
     * Defaults to "OPEN" when absent, and serialize omits that exact value.
     */
    public final String state;
    public final List<MessageView> messages;
    public final String visitorLanguage;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public ConversationDetail(int mask, String id, Integer number, String state, List messages,
            String visitorLanguage) {
        // id is required
        if (1 != (mask & 1)) {
            // mask & 1 isolates bit 0. For example, mask 0x1C (state, messages and visitorLanguage
            // read, id absent) gives 0, so this reports the missing id through the descriptor. The
            // throw after it ends the path, so Java treats the final fields as assigned on every
            // path that continues.
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // Bit 2 is number. When absent it becomes null, the same value serialize leaves out.
        if ((mask & 2) == 0) {
            this.number = null;
        } else {
            this.number = number;
        }
        if ((mask & 4) == 0) {
            this.state = "OPEN";
        } else {
            this.state = state;
        }
        if ((mask & 8) == 0) {
            // The same rule applies to EmptyList.INSTANCE: serialize compares messages against this exact
            // default.
            this.messages = EmptyList.INSTANCE;
        } else {
            this.messages = messages;
        }
        // Bit 0x10 is visitorLanguage. Without it the field stays null and the early return skips
        // the assignment below.
        if ((mask & 0x10) == 0) {
            this.visitorLanguage = null;
            return;
        }
        this.visitorLanguage = visitorLanguage;
    }

    @Override
    public final int hashCode() {
        int head = id.hashCode() * 31;
        Integer number = this.number;
        // Folds id, number (0 when null), state, messages and visitorLanguage with multiplier 31
        // in declaration order. messages contributes its List hashCode, so lists equal under
        // List.equals hash alike.
        int withMessages = (((head + (number == null ? 0 : number.hashCode())) * 31 + state.hashCode()) * 31
                + this.messages.hashCode()) * 31;
        String visitorLanguage = this.visitorLanguage;
        return withMessages + (visitorLanguage != null ? visitorLanguage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConversationDetail(id=").append(id).append(", number=").append(number)
                .append(", state=").append(state).append(", messages=").append(messages)
                .append(", visitorLanguage=").append(visitorLanguage).append(")").toString();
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
        // Checks the same five fields as hashCode; messages is compared through List equals,
        // element by element.
        if (!Intrinsics.areEqual(id, detail.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(number, detail.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, detail.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(messages, detail.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(visitorLanguage, detail.visitorLanguage)) {
            return false;
        }
        return true;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Element indices 0 to 4 come from this order and map to mask bits 1, 2, 4, 8 and
            // 0x10.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ConversationDetail", INSTANCE, 5);
            // Only id is flagged non-optional, matching the constructor's single required bit.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("number", true);
            serialDescriptor.addElement("state", true);
            serialDescriptor.addElement("messages", true);
            serialDescriptor.addElement("visitorLanguage", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reuses the shared list serializer for slot 3 rather than building another.
            KSerializer[] serializers = ConversationDetail.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slots 1 and 4 go through getNullable. Those are the elements read and written
            // with the nullable element calls.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), stringSerializer, serializers[3],
                    BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConversationDetail) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ConversationDetail deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Fetched once, so slot 3's list serializer is the one used in the loop below.
            KSerializer[] serializers = ConversationDetail.$childSerializers;
            int mask = 0;
            String id = null;
            Integer number = null;
            String state = null;
            List messages = null;
            String visitorLanguage = null;
            boolean reading = true;
            while (reading) {
                // The nested tests act as a switch: -1 ends reading, 0 to 4 read an element and
                // set 1 << index, and anything else throws UnknownFieldException.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new UnknownFieldException(index);
                                    }
                                    visitorLanguage = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, visitorLanguage);
                                    mask |= 0x10;
                                    continue;
                                }
                                // messages is read through the shared list serializer, with the
                                // current list passed in as the prior value for this element.
                                messages = (List) composite.decodeSerializableElement(descriptor, 3, serializers[3], messages);
                                mask |= 8;
                                continue;
                            }
                            state = composite.decodeStringElement(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        // Nullable read, so an explicit null number sets bit 2 and gives the same
                        // null as an absent one.
                        number = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, number);
                        mask |= 2;
                        continue;
                    }
                    id = composite.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = false;
            }
            composite.endStructure(descriptor);
            // Unread variables are still null here. The constructor fails first if id is missing,
            // then replaces the others with defaults according to the mask.
            return new ConversationDetail(mask, id, number, state, messages, visitorLanguage);
        }

        public final void serialize(Encoder encoder, ConversationDetail value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            KSerializer[] serializers = ConversationDetail.$childSerializers;
            String visitorLanguage = value.visitorLanguage;
            List messages = value.messages;
            String state = value.state;
            Integer number = value.number;
            // id has no default and is written on every call.
            composite.encodeStringElement(descriptor, 0, value.id);
            // Optional elements are written only when they differ from their defaults
            if (composite.shouldEncodeElementDefault(descriptor, 1) || number != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, number);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(state, "OPEN")) {
                composite.encodeStringElement(descriptor, 2, state);
            }
            // messages is compared with EmptyList.INSTANCE through equals before it is skipped.
            if (composite.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(messages, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(descriptor, 3, serializers[3], messages);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || visitorLanguage != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, visitorLanguage);
            }
            composite.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
