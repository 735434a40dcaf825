/*
 * Models one availability status and serializes it with kotlinx.serialization through the nested
 * $serializer object. deserialize walks the element indexes the decoder reports and records each
 * one that appears in the seen bitmask. It hands the bitmask and the decoded value to the bitmask
 * constructor, which fills in "online" for an absent status. serialize writes status only when it
 * differs from that default or the format asks for defaults, so writing a value and reading it
 * back gives an equal value.
 */
package org.elnelio.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Whether the team is available, "online" or "away". status is optional and defaults to "online",
 * so new Availability() is the value serialize leaves out.
 */
public final class Availability {
    public static final AvailabilitySerializers Companion = new AvailabilitySerializers();
    public final String status;

    // Used by the serializer; bit 1 of seen marks status as present
    public Availability(int seen, String status) {
        // When bit 1 is clear, the status argument is ignored; deserialize passes null in that
        // case, so an empty structure decodes to status "online".
        this.status = (seen & 1) == 0 ? "online" : status;
    }

    public Availability(String status) {
        this.status = status;
    }

    /**
     * The default: online.
     */
    public Availability() {
        this("online");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Availability)) {
            return false;
        }
        return Intrinsics.areEqual(status, ((Availability) o).status);
    }

    @Override
    public final int hashCode() {
        // Calls status.hashCode() directly, so status must be non-null; both equality and this
        // hash depend on status alone.
        return status.hashCode();
    }

    @Override
    public final String toString() {
        return "Availability(status=" + status + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<Availability> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            // The arguments are the serial name, this serializer, and an element count of 1, which
            // must match the number of elements added next.
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.Availability", INSTANCE, 1);
            // The element sits at index 0, the index used by deserialize's switch and by
            // serialize. The true flag marks it optional, so an absent status is not a
            // missing-field error.
            pluginSerialDescriptor.addElement("status", true);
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
            // There is one entry per element, in index order; status is non-nullable, so the plain
            // string serializer is used.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Availability deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String status = null;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                // Returns the next element's index, or -1 once the structure has no more elements,
                // which ends the loop.
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        status = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        break;
                    default:
                        // Any other index has no field in this class and aborts decoding.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            // Passing seen along with status is what lets the constructor tell an absent status
            // from a present one.
            return new Availability(seen, status);
        }

        @Override
        public final void serialize(Encoder encoder, Availability value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // "online" is the default, left out unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.status, "online")) {
                output.encodeStringElement(serialDesc, 0, value.status);
            }
            output.endStructure(serialDesc);
        }
    }
}
