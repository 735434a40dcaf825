/*
 * A serializable wrapper for one WidgetArticle fetched by id, with its kotlinx.serialization
 * serializer spelled out in Java. The nested $serializer describes one required element,
 * "article", and decodes it with WidgetArticle's own serializer. It then builds the object through
 * the constructor that checks a presence mask. Encoding writes that single element back. Equality,
 * hash and text form depend on the article alone.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One article fetched by id. article is required.
 */
public final class ArticleResponse {
    public static final ArticleResponseSerializers Companion = new ArticleResponseSerializers();
    public final WidgetArticle article;

    // Used by the serializer; bit 1 of seen marks article as present
    public ArticleResponse(int seen, WidgetArticle article) {
        // seen uses bit value 1 for element 0. For input {} seen stays 0, 0 & 1 is 0, and the
        // exception reports "article" as missing.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.article = article;
    }

    /**
     * For direct construction; no presence check is made and a null article is kept.
     */
    public ArticleResponse(WidgetArticle article) {
        this.article = article;
    }

    public static KSerializer<ArticleResponse> serializer() { return $serializer.INSTANCE; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleResponse)) {
            return false;
        }
        return Intrinsics.areEqual(article, ((ArticleResponse) o).article);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for an object built with a null article through the direct
        // constructor.
        return article.hashCode();
    }

    @Override
    public final String toString() {
        return "ArticleResponse(article=" + article + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<ArticleResponse> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.ArticleResponse", INSTANCE, 1);
            // false makes "article" required, matching the check in the seen constructor.
            pluginSerialDescriptor.addElement("article", false);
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
            // Each call returns a new one-element array holding WidgetArticle's serializer, in the
            // same order as the descriptor's elements.
            return new KSerializer[]{WidgetArticle.$serializer.INSTANCE};
        }

        @Override
        public final ArticleResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            WidgetArticle article = null;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                // -1 ends the loop; 0 is "article"; any other index throws UnknownFieldException.
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // A repeated "article" key passes the earlier value in as the previous
                        // one, and sets seen again.
                        article = input.decodeSerializableElement(serialDesc, 0, WidgetArticle.$serializer.INSTANCE, article);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            // A missing "article" surfaces here as the constructor's exception, after the
            // structure is closed.
            return new ArticleResponse(seen, article);
        }

        @Override
        public final void serialize(Encoder encoder, ArticleResponse value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Writes the article as element 0 through the same serializer that deserialize uses.
            output.encodeSerializableElement(serialDesc, 0, WidgetArticle.$serializer.INSTANCE, value.article);
            output.endStructure(serialDesc);
        }
    }
}
