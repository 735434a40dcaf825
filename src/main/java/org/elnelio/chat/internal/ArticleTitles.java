/*
 * A serializable map from article id to localised title, with its kotlinx.serialization serializer
 * spelled out in Java. The nested $serializer describes one required element, "titles". It decodes
 * that element with a LinkedHashMap serializer of string keys and values, so titles keep the order
 * their keys had in the input. The object is built through the constructor that checks a presence
 * mask, and encoding writes the map back as the single element. Equality, hash and text form
 * depend on the map alone.
 */
package org.elnelio.chat.internal;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Localised article titles keyed by article id. titles is required.
 */
public final class ArticleTitles {
    public static final ArticleTitlesSerializers Companion = new ArticleTitlesSerializers();
    /**
     * One shared map serializer, used by deserialize, serialize and childSerializers; index 0 is
     * element 0, "titles".
     */
    public static final KSerializer[] $childSerializers = {new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final Map<String, String> titles;

    // Used by the serializer; bit 1 of seen marks titles as present
    public ArticleTitles(int seen, Map<String, String> titles) {
        // seen uses bit value 1 for element 0. For input {"titles":{}} seen is 1 and an empty map
        // is kept; for {} seen is 0 and the exception names "titles".
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.titles = titles;
    }

    /**
     * For direct construction; the given map is kept as is, without a presence check.
     */
    public ArticleTitles(Map<String, String> titles) {
        this.titles = titles;
    }

    public static KSerializer<ArticleTitles> serializer() { return $serializer.INSTANCE; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleTitles)) {
            return false;
        }
        return Intrinsics.areEqual(titles, ((ArticleTitles) o).titles);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for an object built with a null map through the direct
        // constructor.
        return titles.hashCode();
    }

    @Override
    public final String toString() {
        return "ArticleTitles(titles=" + titles + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<ArticleTitles> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ArticleTitles", INSTANCE, 1);
            // false makes "titles" a required element.
            pluginSerialDescriptor.addElement("titles", false);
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
            return new KSerializer[]{ArticleTitles.$childSerializers[0]};
        }

        @Override
        public final ArticleTitles deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = ArticleTitles.$childSerializers;
            Map<String, String> titles = null;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                // -1 ends the loop, 0 is "titles", and any other index throws
                // UnknownFieldException.
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // The cast is unchecked; the map serializer produces a LinkedHashMap. A
                        // repeated key passes the earlier map as the previous value.
                        titles = (Map<String, String>) input.decodeSerializableElement(serialDesc, 0, serializers[0], titles);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            // Closing the structure comes before construction, so the missing-field check runs on
            // the complete object.
            input.endStructure(serialDesc);
            return new ArticleTitles(seen, titles);
        }

        @Override
        public final void serialize(Encoder encoder, ArticleTitles value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Writes the whole map as element 0 with the same serializer used for reading.
            output.encodeSerializableElement(serialDesc, 0, ArticleTitles.$childSerializers[0], value.titles);
            output.endStructure(serialDesc);
        }
    }
}
