/*
 * Holds the fields of a bootstrap reply and converts it to and from a kotlinx.serialization format
 * through the nested $serializer singleton. deserialize walks the incoming elements, records each
 * one it finds as a bit in an int mask, and hands the values and the mask to the mask constructor.
 * That constructor rejects input lacking visitorToken, visitorId or config and fills language,
 * conversation, visitor and resumed with defaults. serialize always writes the three required
 * elements. It writes the four optional ones only when they differ from those same defaults or the
 * encoder asks for defaults, so an omitted element decodes back to the value it had. equals,
 * hashCode and toString cover all seven fields.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class BootstrapResponse {
    public static final BootstrapResponseSerializers Companion = new BootstrapResponseSerializers();
    /**
     * Hands out the single $serializer instance, the same one whose descriptor the constructor
     * passes when it reports missing fields.
     */
    public static KSerializer<BootstrapResponse> serializer() { return $serializer.INSTANCE; }
    public final String visitorToken;
    public final String visitorId;
    public final String language;
    /**
     * Required, like visitorToken and visitorId, and has no default to fall back on.
     */
    public final WidgetConfig config;
    public final ConversationDetail conversation;
    public final VisitorView visitor;
    /**
     * Defaults to false when absent from the input, and serialize writes it only when true unless
     * the encoder asks for defaults.
     */
    public final boolean resumed;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public BootstrapResponse(int mask, String visitorToken, String visitorId, String language, WidgetConfig config,
            ConversationDetail conversation, VisitorView visitor, boolean resumed) {
        // visitorToken, visitorId and config are required
        if (11 != (mask & 0xb)) {
            // 0xb is 11, covering bits 0, 1 and 3 for visitorToken, visitorId and config. For
            // example, mask 0x09 (visitorId absent) gives 0x09 & 0xb = 9, which fails the check.
            // The call reports the mask against the required 11 using the descriptor's element
            // names. The throw after it ends the path, so Java treats the final fields as assigned
            // on every path that continues.
            PluginExceptionsKt.throwMissingFieldException(mask, 11, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.visitorToken = visitorToken;
        this.visitorId = visitorId;
        // Bit 4 is element 2. Without it, language becomes "en", the same literal serialize
        // compares against before leaving the element out.
        if ((mask & 4) == 0) {
            this.language = "en";
        } else {
            this.language = language;
        }
        this.config = config;
        // Bit 0x10 is conversation. Absent means null, and null is also what serialize omits, so a
        // missing conversation survives a round trip.
        if ((mask & 0x10) == 0) {
            this.conversation = null;
        } else {
            this.conversation = conversation;
        }
        if ((mask & 0x20) == 0) {
            // A fresh VisitorView per instance. serialize compares against a new VisitorView()
            // too, so recognising this default depends on VisitorView's equals.
            this.visitor = new VisitorView();
        } else {
            this.visitor = visitor;
        }
        // Bit 0x40 is resumed. When it is absent the field stays false and the early return skips
        // the assignment below.
        if ((mask & 0x40) == 0) {
            this.resumed = false;
            return;
        }
        this.resumed = resumed;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. These are the same fields
        // equals compares, so equal objects hash alike, and a null conversation adds 0.
        int head = ((visitorToken.hashCode() * 31 + visitorId.hashCode()) * 31 + language.hashCode()) * 31;
        int withConfig = (config.hashCode() + head) * 31;
        ConversationDetail conversation = this.conversation;
        int withConversation = (withConfig + (conversation == null ? 0 : conversation.hashCode())) * 31;
        int withVisitor = (visitor.hashCode() + withConversation) * 31;
        return Boolean.hashCode(resumed) + withVisitor;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BootstrapResponse(visitorToken=").append(visitorToken).append(", visitorId=").append(visitorId).append(", language=")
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
        // Intrinsics.areEqual is null-tolerant equality. Fields are compared in declaration order
        // and the first mismatch returns false.
        if (!Intrinsics.areEqual(visitorToken, response.visitorToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(visitorId, response.visitorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(language, response.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(config, response.config)) {
            return false;
        }
        if (!Intrinsics.areEqual(conversation, response.conversation)) {
            return false;
        }
        if (!Intrinsics.areEqual(visitor, response.visitor)) {
            return false;
        }
        return resumed == response.resumed;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        /**
         * Built once in the static block. The element order there fixes each element's index, and
         * index i matches mask bit 1 << i used by deserialize and the constructor.
         */
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.BootstrapResponse", INSTANCE, 7);
            // The boolean marks optional elements: false for the three the constructor requires,
            // true for the four it defaults.
            serialDescriptor.addElement("visitorToken", false);
            serialDescriptor.addElement("visitorId", false);
            serialDescriptor.addElement("language", true);
            serialDescriptor.addElement("config", false);
            serialDescriptor.addElement("conversation", true);
            serialDescriptor.addElement("visitor", true);
            serialDescriptor.addElement("resumed", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot i must hold the serializer of element i. Only slot 4 goes through getNullable, and
            // it is the one element read and written with the nullable element calls.
            KSerializer[] serializers = new KSerializer[7];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = WidgetConfig.$serializer.INSTANCE;
            serializers[4] = BuiltinSerializersKt.getNullable(ConversationDetail.$serializer.INSTANCE);
            serializers[5] = VisitorView.$serializer.INSTANCE;
            serializers[6] = BooleanSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BootstrapResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final BootstrapResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Starts at zero, and each element read ORs in its bit; reading only visitorToken and
            // config gives 0x01 | 0x08 = 0x09.
            int mask = 0;
            boolean resumed = false;
            String visitorToken = null;
            String visitorId = null;
            String language = null;
            WidgetConfig config = null;
            ConversationDetail conversation = null;
            VisitorView visitor = null;
            boolean reading = true;
            while (reading) {
                // Returns the next element's index in whatever order the input holds them, or -1
                // once the structure has no more elements.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    // A repeated key sets the same bit again, and the variable keeps the value
                    // from the latest read.
                    case 0:
                        visitorToken = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        visitorId = composite.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        language = composite.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        config = (WidgetConfig) composite.decodeSerializableElement(descriptor, 3, WidgetConfig.$serializer.INSTANCE, config);
                        mask |= 8;
                        continue;
                    case 4:
                        // Uses the nullable call because the input may hold an explicit null here;
                        // that still sets bit 0x10 and yields a null conversation.
                        conversation = (ConversationDetail) composite.decodeNullableSerializableElement(descriptor, 4,
                                ConversationDetail.$serializer.INSTANCE, conversation);
                        mask |= 0x10;
                        continue;
                    case 5:
                        visitor = composite.decodeSerializableElement(descriptor, 5, VisitorView.$serializer.INSTANCE, visitor);
                        mask |= 0x20;
                        continue;
                    case 6:
                        resumed = composite.decodeBooleanElement(descriptor, 6);
                        mask |= 0x40;
                        continue;
                    default:
                        // Any index outside 0 to 6 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure follows the last element read. Only then does the constructor check the
            // required bits and fill defaults for the missing ones.
            composite.endStructure(descriptor);
            return new BootstrapResponse(mask, visitorToken, visitorId, language, config, conversation, visitor,
                    resumed);
        }

        /**
         * Writes elements in descriptor order 0 to 6 between beginStructure and endStructure. Each
         * index passed must match the descriptor, which supplies the element's name to the format.
         */
        public final void serialize(Encoder encoder, BootstrapResponse value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            boolean resumed = value.resumed;
            VisitorView visitor = value.visitor;
            ConversationDetail conversation = value.conversation;
            String language = value.language;
            // Elements 0, 1 and 3 are written unconditionally because the constructor rejects
            // input that lacks them.
            composite.encodeStringElement(descriptor, 0, value.visitorToken);
            composite.encodeStringElement(descriptor, 1, value.visitorId);
            // Optional elements are written only when they differ from their defaults
            if (composite.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(language, "en")) {
                composite.encodeStringElement(descriptor, 2, language);
            }
            composite.encodeSerializableElement(descriptor, 3, WidgetConfig.$serializer.INSTANCE, value.config);
            if (composite.shouldEncodeElementDefault(descriptor, 4) || conversation != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, ConversationDetail.$serializer.INSTANCE, conversation);
            }
            // Allocates a new VisitorView on every call, used only for this comparison.
            if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(visitor, new VisitorView())) {
                composite.encodeSerializableElement(descriptor, 5, VisitorView.$serializer.INSTANCE, visitor);
            }
            // resumed is written only when true, since false is the constructor's default for an
            // absent element.
            if (composite.shouldEncodeElementDefault(descriptor, 6) || resumed) {
                composite.encodeBooleanElement(descriptor, 6, resumed);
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
