/*
 * Holds a list of conversation items and an optional next string, and converts them to and from a
 * kotlinx.serialization format through the nested $serializer singleton. The shared
 * $childSerializers array carries the list serializer used by childSerializers, deserialize and
 * serialize. deserialize marks the elements it finds in an int mask, and the constructor
 * substitutes EmptyList.INSTANCE and null for those missing. serialize leaves out any element
 * equal to its default unless the encoder asks for defaults, so an empty object round-trips to an
 * empty object.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;

/**
 * Both elements are optional. An empty object yields conversations EmptyList.INSTANCE and next null.
 */
public final class ConversationList {
    public static final ConversationListSerializers Companion = new ConversationListSerializers();
    public static KSerializer<ConversationList> serializer() { return $serializer.INSTANCE; }
    /**
     * Slot 0 holds the one list serializer for conversations. Slot 1 stays null because next's
     * nullable string serializer is named where it is needed.
     */
    public static final KSerializer[] $childSerializers =
            {new ArrayListSerializer(ConversationListItem.$serializer.INSTANCE), null};
    public final List<ConversationListItem> conversations;
    public final String next;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public ConversationList(int mask, String next, List conversations) {
        // The parameters come as next before conversations, unlike the element order; deserialize
        // passes them in this order, and any new caller must too. Bit 1 is conversations, so mask
        // 0x02 gives EmptyList.INSTANCE together with the read next.
        this.conversations = (mask & 1) == 0 ? EmptyList.INSTANCE : conversations;
        // Bit 2 is next. When absent it becomes null and the early return skips the assignment.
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
        if (!Intrinsics.areEqual(conversations, list.conversations)) {
            return false;
        }
        if (!Intrinsics.areEqual(next, list.next)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The conversations List hashCode times 31, plus 0 for a null next; this matches the
        // fields equals compares.
        int head = conversations.hashCode() * 31;
        String next = this.next;
        return head + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final String toString() {
        return "ConversationList(conversations=" + conversations + ", next=" + next + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Indices 0 and 1 follow this order and match mask bits 1 and 2; both elements are
            // optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ConversationList", INSTANCE, 2);
            serialDescriptor.addElement("conversations", true);
            serialDescriptor.addElement("next", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 1 goes through getNullable, matching the nullable element calls used for next.
            return new KSerializer[]{ConversationList.$childSerializers[0], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConversationList) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ConversationList deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer[] serializers = ConversationList.$childSerializers;
            List conversations = null;
            boolean reading = true;
            int mask = 0;
            String next = null;
            while (reading) {
                // -1 ends reading, 0 and 1 read an element, and anything else throws
                // UnknownFieldException. A repeated key sets its bit again and keeps the latest
                // value.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        next = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, next);
                        mask |= 2;
                        continue;
                    }
                    // Reads through the shared list serializer, passing the current list as the
                    // prior value.
                    conversations = (List) composite.decodeSerializableElement(descriptor, 0, serializers[0], conversations);
                    mask |= 1;
                    continue;
                }
                reading = false;
            }
            composite.endStructure(descriptor);
            // The argument order mirrors the constructor's next-then-conversations parameters.
            return new ConversationList(mask, next, conversations);
        }

        public final void serialize(Encoder encoder, ConversationList value) {
            String next = value.next;
            List conversations = value.conversations;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            KSerializer[] serializers = ConversationList.$childSerializers;
            // Elements are written only when they differ from their defaults
            if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(conversations, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(descriptor, 0, serializers[0], conversations);
            }
            // A null next is omitted, and it reads back as null through the constructor's default.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || next != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, next);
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
