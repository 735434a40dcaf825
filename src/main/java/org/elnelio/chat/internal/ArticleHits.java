/*
 * A serializable wrapper for an article search result holding a list of ArticleHit, with its
 * kotlinx.serialization serializer spelled out in Java. The nested $serializer describes one
 * required element, "articles", and decodes it through a list serializer of ArticleHit. It then
 * builds the object through the constructor that checks a presence mask. Encoding writes the same
 * single element. Equality, hash and text form depend on the list alone.
 */
package org.elnelio.chat.internal;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Article search results. articles is required.
 */
public final class ArticleHits {
    public static final ArticleHitsSerializers Companion = new ArticleHitsSerializers();
    /**
     * Kept in a static array so deserialize and childSerializers share one list serializer; index
     * 0 matches element 0, "articles".
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(ArticleHit.$serializer.INSTANCE)};
    public final List<ArticleHit> articles;

    // Used by the serializer; bit 1 of seen marks articles as present
    public ArticleHits(int seen, List<ArticleHit> articles) {
        // seen uses bit value 1 for element 0. For input {} the loop leaves seen at 0, and 0 & 1
        // is 0, so a missing-field exception names "articles".
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.articles = articles;
    }

    /**
     * For code that builds results directly; it does no presence check and keeps the given list as
     * is.
     */
    public ArticleHits(List<ArticleHit> articles) {
        this.articles = articles;
    }

    public static KSerializer<ArticleHits> serializer() { return $serializer.INSTANCE; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleHits)) {
            return false;
        }
        return Intrinsics.areEqual(articles, ((ArticleHits) o).articles);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the object was built with a null list through the direct
        // constructor.
        return articles.hashCode();
    }

    @Override
    public final String toString() {
        return "ArticleHits(articles=" + articles + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<ArticleHits> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ArticleHits", INSTANCE, 1);
            // false marks the element as not optional, which is why the presence check applies to
            // it.
            pluginSerialDescriptor.addElement("articles", false);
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
            return new KSerializer[]{ArticleHits.$childSerializers[0]};
        }

        @Override
        public final ArticleHits deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = ArticleHits.$childSerializers;
            List<ArticleHit> articles = null;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                // Returns -1 when the object is finished and the element's index otherwise; any
                // index other than 0 ends in UnknownFieldException.
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // On a repeated key the earlier list is passed as the previous value; seen
                        // is set either way.
                        articles = (List<ArticleHit>) input.decodeSerializableElement(serialDesc, 0, serializers[0], articles);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            // The structure is closed before the object is built, so a missing element is reported
            // only after the whole input object is read.
            input.endStructure(serialDesc);
            return new ArticleHits(seen, articles);
        }

        @Override
        public final void serialize(Encoder encoder, ArticleHits value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The one element is always written, giving {"articles":[...]} in JSON.
            output.encodeSerializableElement(serialDesc, 0, ArticleHits.$childSerializers[0], value.articles);
            output.endStructure(serialDesc);
        }
    }
}
