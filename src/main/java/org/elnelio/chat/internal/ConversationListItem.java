/*
 * Holds one conversation summary (id, number, state, preview, lastMessageAt) and converts it to
 * and from kotlinx.serialization formats through the nested $serializer. On decode, deserialize
 * reads elements in whatever order the decoder reports them and records each one it sees as a bit
 * in seenFields. It passes that mask to the constructor, which fills a default for each absent
 * optional element and throws if id is absent. On encode, serialize always writes id and writes
 * each optional element only when it differs from that same default or the format asks for
 * defaults. Both directions, and the missing-field error, share the one descriptor built in the
 * static block.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ConversationListItem {
    public static final ConversationListItemSerializers Companion = new ConversationListItemSerializers();
    public final String id;
    public final int number;
    public final String state;
    public final String preview;
    public final String lastMessageAt;

    // Bit n of seenFields is set when element n was present in the decoded input.
    public ConversationListItem(int seenFields, int number, String id, String state, String preview, String lastMessageAt) {
        // Only bit 0 (id) is required. Example: input with only id and state gives seenFields
        // 0b101 = 5; 5 & 1 = 1, so construction proceeds, number becomes 0, preview null and
        // lastMessageAt "". Without id, e.g. seenFields 4, the test fails and the exception is
        // raised against expected mask 1.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // The call above always throws; this only satisfies definite assignment.
            throw null;
        }
        this.id = id;
        // When bit 1 is clear the number argument is ignored, so an absent number always yields 0
        // whatever the caller passed.
        this.number = (seenFields & 2) == 0 ? 0 : number;
        if ((seenFields & 4) == 0) {
            // These defaults must stay equal to the values serialize compares against; if either
            // side changes alone, an omitted element would decode to a different value than the
            // one that was skipped.
            this.state = "OPEN";
        } else {
            this.state = state;
        }
        if ((seenFields & 8) == 0) {
            this.preview = null;
        } else {
            this.preview = preview;
        }
        if ((seenFields & 0x10) == 0) {
            this.lastMessageAt = "";
        } else {
            this.lastMessageAt = lastMessageAt;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using the same fields equals
        // compares: ((((h(id)·31 + number)·31 + h(state))·31 + h(preview))·31) + h(lastMessageAt),
        // where a null preview counts as 0.
        int result = id.hashCode() * 31;
        result = (result + Integer.hashCode(number)) * 31;
        result = (result + state.hashCode()) * 31;
        result = (result + (preview == null ? 0 : preview.hashCode())) * 31;
        return lastMessageAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ConversationListItem(id=");
        builder.append(id);
        builder.append(", number=");
        builder.append(number);
        builder.append(", state=");
        builder.append(state);
        builder.append(", preview=");
        builder.append(preview);
        builder.append(", lastMessageAt=");
        builder.append(lastMessageAt);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationListItem)) {
            return false;
        }
        ConversationListItem item = (ConversationListItem) other;
        // All five fields are compared. An item decoded from input that omits state therefore
        // equals one whose input states "OPEN" explicitly, because both end up holding the same
        // default.
        if (!Intrinsics.areEqual(id, item.id)) {
            return false;
        }
        if (number != item.number) {
            return false;
        }
        if (!Intrinsics.areEqual(state, item.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(preview, item.preview)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastMessageAt, item.lastMessageAt)) {
            return false;
        }
        return true;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The one shared instance; the constructor reads the descriptor through it when it reports
         * a missing id.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            // Element indices follow addElement order (id 0 through lastMessageAt 4). They must
            // match the switch cases in deserialize, the seenFields bit positions and the order of
            // childSerializers. The boolean marks an element optional, and only id is required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ConversationListItem", INSTANCE, 5);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("number", true);
            pluginDescriptor.addElement("state", true);
            pluginDescriptor.addElement("preview", true);
            pluginDescriptor.addElement("lastMessageAt", true);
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
            // Only preview is wrapped as nullable, because it is the only element that may hold
            // null; the other elements are non-null strings and an int.
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConversationListItem) value);
        }

        @Override
        public final ConversationListItem deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seenFields = 0;
            // Each local keeps this initial value if the input omits its element, and the
            // constructor then replaces it with the default because its bit stays clear.
            int number = 0;
            String id = null;
            String state = null;
            String preview = null;
            String lastMessageAt = null;
            boolean decoding = true;
            while (decoding) {
                // Yields the next element's index until the decoder reports -1 for the end of the
                // object. A repeated element simply overwrites the earlier value.
                final int elementIndex = composite.decodeElementIndex(descriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 0x1;
                        break;
                    case 1:
                        number = composite.decodeIntElement(descriptor, 1);
                        seenFields |= 0x2;
                        break;
                    case 2:
                        state = composite.decodeStringElement(descriptor, 2);
                        seenFields |= 0x4;
                        break;
                    case 3:
                        // The current preview is passed as the previous value. An explicit null in
                        // the input still sets bit 3, so the stored preview is null either way.
                        preview = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, preview);
                        seenFields |= 0x8;
                        break;
                    case 4:
                        lastMessageAt = composite.decodeStringElement(descriptor, 4);
                        seenFields |= 0x10;
                        break;
                    default:
                        // An index above 4 means the decoder and this descriptor disagree, so
                        // decoding stops with an exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            // The structure is closed before the object is built, and only then does the
            // constructor apply the required-id check.
            composite.endStructure(descriptor);
            return new ConversationListItem(seenFields, number, id, state, preview, lastMessageAt);
        }

        public final void serialize(final Encoder encoder, final ConversationListItem conversationListItem) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Fields are read into locals first. id at index 0 is then written unconditionally
            // because it is required.
            final String lastMessageAt = conversationListItem.lastMessageAt;
            final String preview = conversationListItem.preview;
            final String state = conversationListItem.state;
            final int number = conversationListItem.number;
            composite.encodeStringElement(descriptor, 0, conversationListItem.id);
            // Each optional element is skipped when it equals the constructor's default (0,
            // "OPEN", null, ""), unless composite.shouldEncodeElementDefault(descriptor, index) is true. Decoding an omitted element
            // refills that same default, so values round-trip.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || number != 0) {
                composite.encodeIntElement(descriptor, 1, number);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(state, "OPEN")) {
                composite.encodeStringElement(descriptor, 2, state);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || preview != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, preview);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(lastMessageAt, "")) {
                composite.encodeStringElement(descriptor, 4, lastMessageAt);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
