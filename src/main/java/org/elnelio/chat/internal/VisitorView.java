/*
 * Describes a visitor with an optional display name, email and identified flag, serialized by the
 * nested kotlinx.serialization $serializer. Elements are indexed 0 to 2 in descriptor order, and
 * deserialize, serialize and childSerializers all rely on that order. deserialize accepts the
 * elements in any order and records each one in a seen bitmask. The bitmask constructor then
 * replaces anything unseen with null or false. Because serialize skips every element still at its
 * default, an all-default visitor encodes as an empty structure and decodes back to an equal
 * value.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The visitor as the server sees it. Every element is optional: displayName and email default to
 * null and identified to false, so new VisitorView() is the value serialize leaves out.
 */
public final class VisitorView {
    public static final VisitorViewSerializerProvider Companion = new VisitorViewSerializerProvider();
    public final String displayName;
    public final String email;
    public final boolean identified;

    // Used by the serializer; each bit of seen marks an element that was present
    public VisitorView(int seen, String displayName, String email, boolean identified) {
        // Bits 1, 2 and 4 stand for displayName, email and identified. For example, seen = 4 keeps
        // only identified and leaves both strings null.
        this.displayName = (seen & 1) == 0 ? null : displayName;
        this.email = (seen & 2) == 0 ? null : email;
        // A missing identified reads as false even if the argument is true, matching the false
        // that deserialize starts its local at.
        this.identified = (seen & 4) == 0 ? false : identified;
    }

    public VisitorView(String displayName, String email, boolean identified) {
        this.displayName = displayName;
        this.email = email;
        this.identified = identified;
    }

    /**
     * All defaults: no name, no email, not identified.
     */
    public VisitorView() {
        this(null, null, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VisitorView)) {
            return false;
        }
        VisitorView view = (VisitorView) o;
        // All three fields take part in equality, and the primitive booleans compare with ==.
        return Intrinsics.areEqual(displayName, view.displayName) && Intrinsics.areEqual(email, view.email) && identified == view.identified;
    }

    @Override
    public final int hashCode() {
        int result = (displayName == null ? 0 : displayName.hashCode()) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so new VisitorView() hashes to
        // (0 * 31 + 0) * 31 + 1237 = 1237.
        return result + Boolean.hashCode(identified);
    }

    @Override
    public final String toString() {
        return "VisitorView(displayName=" + displayName + ", email=" + email + ", identified=" + identified + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<VisitorView> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.VisitorView", INSTANCE, 3);
            pluginSerialDescriptor.addElement("displayName", true);
            pluginSerialDescriptor.addElement("email", true);
            // All three elements are optional, so decoding checks no element for presence.
            pluginSerialDescriptor.addElement("identified", true);
            descriptor = pluginSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // The two string elements share one nullable serializer; identified is a primitive
            // boolean with no nullable wrapper.
            return new KSerializer[]{nullableStringSerializer, nullableStringSerializer, BooleanSerializer.INSTANCE};
        }

        @Override
        public final VisitorView deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String displayName = null;
            String email = null;
            boolean identified = false;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        displayName = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, displayName);
                        seen |= 1;
                        break;
                    case 1:
                        email = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, email);
                        seen |= 2;
                        break;
                    case 2:
                        // identified is read as a primitive, so unlike the two strings it cannot
                        // come back as null.
                        identified = input.decodeBooleanElement(serialDesc, 2);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            return new VisitorView(seen, displayName, email, identified);
        }

        @Override
        public final void serialize(Encoder encoder, VisitorView value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Each element equal to its default is left out unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.displayName != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.displayName);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.email != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.email);
            }
            // For a boolean the default test is the value itself: false is skipped and true is
            // written. VisitorView(null, null, true) therefore encodes only identified.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.identified) {
                output.encodeBooleanElement(serialDesc, 2, value.identified);
            }
            output.endStructure(serialDesc);
        }
    }
}
