/*
 * Represents one chat message (ids, author, body text, optional translation, flags, citations and
 * timestamp) and converts it with kotlinx.serialization. $serializer.deserialize reads elements in
 * any order into locals plus a bit mask and passes both to the mask-taking constructor. That
 * constructor checks that id, authorType and body were present and fills defaults for the rest:
 * empty strings, null, false or an empty list. serialize mirrors those defaults, always writing
 * the three required elements and writing the others only when they differ from their default or
 * the encoder asks for defaults.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MessageView {

    public static final MessageViewSerializers Companion = new MessageViewSerializers();
    public static KSerializer<MessageView> serializer() { return $serializer.INSTANCE; }

    public final String id;

    public final String conversationId;

    public final String authorType;

    public final AgentView author;

    public final String body;

    public final String translatedBody;

    public final String clientId;

    public final boolean isInternal;

    public final List<CitationView> citations;

    public final String aiFeedback;

    public final boolean isNotice;

    public final String createdAt;

    /**
     * Only index 8 is filled: citations are a list of CitationView read and written through
     * ArrayListSerializer. Every other element uses a built-in serializer directly.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, null, null, null, new ArrayListSerializer(CitationView.$serializer.INSTANCE), null, null, null};

    // Deserialization constructor: bit n of mask is set when element n was read.
    public MessageView(int mask, String id, String conversationId, String authorType, AgentView author, String body, String translatedBody, String clientId, boolean isInternal, List citations, String aiFeedback, boolean isNotice, String createdAt) {
        // id, authorType and body (bits 0, 2 and 4) are required
        if (21 != (mask & 21)) {
            // Example: a message with id, authorType, body and createdAt gives the mask 2069 (1 |
            // 4 | 16 | 2048), and 2069 & 21 is 21, so throwMissingFieldException is skipped. Without body the mask is
            // 2053, and 2053 & 21 is 5, so throwMissingFieldException receives the actual mask, 21 and the descriptor.
            PluginExceptionsKt.throwMissingFieldException(mask, 21, $serializer.INSTANCE.getDescriptor());
        }
        // Required fields are assigned straight from the arguments, with no fallback.
        this.id = id;
        // A missing conversationId becomes "" rather than null, the same value serialize compares
        // against before writing element 1.
        if ((mask & 2) == 0) {
            this.conversationId = "";
        } else {
            this.conversationId = conversationId;
        }
        this.authorType = authorType;
        if ((mask & 8) == 0) {
            this.author = null;
        } else {
            this.author = author;
        }
        this.body = body;
        if ((mask & 32) == 0) {
            this.translatedBody = null;
        } else {
            this.translatedBody = translatedBody;
        }
        if ((mask & 64) == 0) {
            this.clientId = null;
        } else {
            this.clientId = clientId;
        }
        if ((mask & 128) == 0) {
            this.isInternal = false;
        } else {
            this.isInternal = isInternal;
        }
        // A missing citations element becomes EmptyList.INSTANCE. Under List equality any empty
        // list equals it, so empty citations are never written back unless the encoder asks for
        // defaults.
        if ((mask & 256) == 0) {
            this.citations = EmptyList.INSTANCE;
        } else {
            this.citations = citations;
        }
        if ((mask & 512) == 0) {
            this.aiFeedback = null;
        } else {
            this.aiFeedback = aiFeedback;
        }
        if ((mask & 1024) == 0) {
            this.isNotice = false;
        } else {
            this.isNotice = isNotice;
        }
        // createdAt also falls back to "" rather than null, which lets hashCode call
        // createdAt.hashCode() directly.
        if ((mask & 2048) == 0) {
            this.createdAt = "";
            return;
        }
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageView)) {
            return false;
        }
        MessageView messageView = (MessageView) obj;
        // The two booleans are compared with ==, everything else with Intrinsics.areEqual.
        // Citations compare by List equality, so an empty ArrayList and EmptyList count as equal.
        return Intrinsics.areEqual(this.id, messageView.id) && Intrinsics.areEqual(this.conversationId, messageView.conversationId) && Intrinsics.areEqual(this.authorType, messageView.authorType) && Intrinsics.areEqual(this.author, messageView.author) && Intrinsics.areEqual(this.body, messageView.body) && Intrinsics.areEqual(this.translatedBody, messageView.translatedBody) && Intrinsics.areEqual(this.clientId, messageView.clientId) && this.isInternal == messageView.isInternal && Intrinsics.areEqual(this.citations, messageView.citations) && Intrinsics.areEqual(this.aiFeedback, messageView.aiFeedback) && this.isNotice == messageView.isNotice && Intrinsics.areEqual(this.createdAt, messageView.createdAt);
    }

    @Override
    public final int hashCode() {
        // Folds the twelve fields in declaration order with a multiplier of 31, using the
        // plain expressions below. id and createdAt are hashed directly, while author,
        // translatedBody, clientId and aiFeedback add 0 when null.
        int result = ((this.id.hashCode() * 31 + this.conversationId.hashCode()) * 31 + this.authorType.hashCode()) * 31;
        AgentView author = this.author;
        result = ((result + (author == null ? 0 : author.hashCode())) * 31 + this.body.hashCode()) * 31;
        String translatedBody = this.translatedBody;
        result = (result + (translatedBody == null ? 0 : translatedBody.hashCode())) * 31;
        String clientId = this.clientId;
        result = (((result + (clientId == null ? 0 : clientId.hashCode())) * 31 + Boolean.hashCode(this.isInternal)) * 31 + this.citations.hashCode()) * 31;
        String aiFeedback = this.aiFeedback;
        result = ((result + (aiFeedback != null ? aiFeedback.hashCode() : 0)) * 31 + Boolean.hashCode(this.isNotice)) * 31;
        return this.createdAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The builder starts with the opening text up to ", authorType=", and every remaining field is
        // appended in declaration order.
        StringBuilder builder = new StringBuilder("MessageView(id=").append(this.id).append(", conversationId=").append(this.conversationId).append(", authorType=");
        builder.append(this.authorType);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", body=");
        builder.append(this.body);
        builder.append(", translatedBody=");
        builder.append(this.translatedBody);
        builder.append(", clientId=");
        builder.append(this.clientId);
        builder.append(", isInternal=");
        builder.append(this.isInternal);
        builder.append(", citations=");
        builder.append(this.citations);
        builder.append(", aiFeedback=");
        builder.append(this.aiFeedback);
        builder.append(", isNotice=");
        builder.append(this.isNotice);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(")");
        return builder.toString();
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<MessageView> {

        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.MessageView", $serializer, 12);
            // The false flag marks id, authorType and body as required in the descriptor; the
            // other nine elements are optional.
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("conversationId", true);
            generatedDescriptor.addElement("authorType", false);
            generatedDescriptor.addElement("author", true);
            generatedDescriptor.addElement("body", false);
            generatedDescriptor.addElement("translatedBody", true);
            generatedDescriptor.addElement("clientId", true);
            generatedDescriptor.addElement("isInternal", true);
            generatedDescriptor.addElement("citations", true);
            generatedDescriptor.addElement("aiFeedback", true);
            generatedDescriptor.addElement("isNotice", true);
            generatedDescriptor.addElement("createdAt", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = MessageView.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Only author, translatedBody, clientId and aiFeedback are wrapped nullable. The plain
            // strings, both booleans and citations take non-null values.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(AgentView.$serializer.INSTANCE), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), booleanSerializer, serializers[8], BuiltinSerializersKt.getNullable(stringSerializer), booleanSerializer, stringSerializer};
        }

        @Override
        public final MessageView deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = MessageView.serializers;
            String id = null;
            String conversationId = null;
            String authorType = null;
            AgentView author = null;
            String body = null;
            String translatedBody = null;
            String clientId = null;
            List citations = null;
            String aiFeedback = null;
            String createdAt = null;
            boolean isInternal = false;
            boolean isNotice = false;
            boolean reading = true;
            int mask = 0;
            // Loops until decodeElementIndex returns -1. Required strings, createdAt and the
            // booleans use the primitive decode calls. author, citations and the nullable strings
            // pass the previous local as the old value, so a repeated element is decoded again
            // without changing the mask.
            while (reading) {
                int index = structure.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = structure.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        conversationId = structure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        authorType = structure.decodeStringElement(serialDescriptor, 2);
                        mask |= 4;
                        break;
                    case 3:
                        author = (AgentView) structure.decodeNullableSerializableElement(serialDescriptor, 3, AgentView.$serializer.INSTANCE, author);
                        mask |= 8;
                        break;
                    case 4:
                        body = structure.decodeStringElement(serialDescriptor, 4);
                        mask |= 16;
                        break;
                    case 5:
                        translatedBody = structure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, translatedBody);
                        mask |= 32;
                        break;
                    case 6:
                        clientId = structure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, clientId);
                        mask |= 64;
                        break;
                    case 7:
                        isInternal = structure.decodeBooleanElement(serialDescriptor, 7);
                        mask |= 128;
                        break;
                    case 8:
                        citations = (List) structure.decodeSerializableElement(serialDescriptor, 8, serializers[8], citations);
                        mask |= 256;
                        break;
                    case 9:
                        aiFeedback = structure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, aiFeedback);
                        mask |= 512;
                        break;
                    case 10:
                        isNotice = structure.decodeBooleanElement(serialDescriptor, 10);
                        mask |= 1024;
                        break;
                    case 11:
                        createdAt = structure.decodeStringElement(serialDescriptor, 11);
                        mask |= 2048;
                        break;
                    // Indices above 11 raise UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(serialDescriptor);
            // The required-field check happens in the constructor, so a structure lacking id,
            // authorType or body reaches throwMissingFieldException there.
            return new MessageView(mask, id, conversationId, authorType, author, body, translatedBody, clientId, isInternal, citations, aiFeedback, isNotice, createdAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, MessageView value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = MessageView.serializers;
            String createdAt = value.createdAt;
            boolean isNotice = value.isNotice;
            String aiFeedback = value.aiFeedback;
            List citations = value.citations;
            boolean isInternal = value.isInternal;
            String clientId = value.clientId;
            String translatedBody = value.translatedBody;
            AgentView author = value.author;
            String conversationId = value.conversationId;
            // Required elements 0, 2 and 4 are always written, with no default check.
            structure.encodeStringElement(serialDescriptor, 0, value.id);
            // An optional element is written only if the encoder asks for defaults or the value
            // differs from its constructor default. The defaults are "" for conversationId and
            // createdAt, null for author and the nullable strings, false for the flags and an
            // empty list for citations. For example, isInternal false is skipped while true is
            // written.
            if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(conversationId, "")) {
                structure.encodeStringElement(serialDescriptor, 1, conversationId);
            }
            structure.encodeStringElement(serialDescriptor, 2, value.authorType);
            if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || author != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 3, AgentView.$serializer.INSTANCE, author);
            }
            structure.encodeStringElement(serialDescriptor, 4, value.body);
            if (structure.shouldEncodeElementDefault(serialDescriptor, 5) || translatedBody != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, translatedBody);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 6) || clientId != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, clientId);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 7) || isInternal) {
                structure.encodeBooleanElement(serialDescriptor, 7, isInternal);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(citations, EmptyList.INSTANCE)) {
                structure.encodeSerializableElement(serialDescriptor, 8, serializers[8], citations);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 9) || aiFeedback != null) {
                structure.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, aiFeedback);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 10) || isNotice) {
                structure.encodeBooleanElement(serialDescriptor, 10, isNotice);
            }
            if (structure.shouldEncodeElementDefault(serialDescriptor, 11) || !Intrinsics.areEqual(createdAt, "")) {
                structure.encodeStringElement(serialDescriptor, 11, createdAt);
            }
            structure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
