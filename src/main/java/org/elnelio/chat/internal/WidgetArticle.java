/*
 * Holds one help article as four strings and reads or writes it through kotlinx.serialization. The
 * nested serializer writes the elements in index order id, title, body, locale, and leaves locale
 * out when it is null unless the format asks for defaults. Reading collects the values while
 * setting one bit per element seen, then hands the bits to the first constructor, which throws if
 * id, title or body is absent and forces locale to null when it is. equals, hashCode and toString
 * cover all four fields.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A help article as shown in the widget. id, title and body are required; locale is optional and
 * defaults to null.
 */
public final class WidgetArticle {
    public static final WidgetArticleSerializerProvider Companion = new WidgetArticleSerializerProvider();
    public final String id;
    public final String title;
    public final String body;
    public final String locale;

    // Used by the serializer; each bit of seen marks an element that was present
    public WidgetArticle(int seen, String id, String title, String body, String locale) {
        // Mask 7 is bits 1, 2 and 4, set by deserialize for id, title and body. For example, seen
        // = 11 (id, title and locale) gives 11 & 7 = 3, so the missing-field exception names body.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.id = id;
        this.title = title;
        this.body = body;
        // Bit 8 is locale's; without it the passed value is ignored and locale is null, its
        // default.
        this.locale = (seen & 8) == 0 ? null : locale;
    }

    /**
     * No checks here: id, title and body must not be null, because hashCode calls hashCode on each
     * of them directly.
     */
    public WidgetArticle(String id, String title, String body, String locale) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WidgetArticle)) {
            return false;
        }
        WidgetArticle article = (WidgetArticle) o;
        // Null-safe comparison field by field, so two articles that both have a null locale are
        // equal.
        return Intrinsics.areEqual(id, article.id) && Intrinsics.areEqual(title, article.title) && Intrinsics.areEqual(body, article.body) && Intrinsics.areEqual(locale, article.locale);
    }

    @Override
    public final int hashCode() {
        // Folds the three required fields with multiplier 31, then makes room for locale; a null
        // locale adds 0. Equal articles therefore always hash alike.
        int result = ((id.hashCode() * 31 + title.hashCode()) * 31 + body.hashCode()) * 31;
        return result + (locale == null ? 0 : locale.hashCode());
    }

    @Override
    public final String toString() {
        return "WidgetArticle(id=" + id + ", title=" + title + ", body=" + body + ", locale=" + locale + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<WidgetArticle> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            // The element count, 4, and the order of the addElement calls fix the indices 0 to 3
            // that encode, decode and childSerializers all rely on. Reordering one without the
            // others would mix up fields.
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.WidgetArticle", INSTANCE, 4);
            pluginSerialDescriptor.addElement("id", false);
            pluginSerialDescriptor.addElement("title", false);
            pluginSerialDescriptor.addElement("body", false);
            // Only locale is marked optional, so input may lack it; the three others must be
            // present.
            pluginSerialDescriptor.addElement("locale", true);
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Same order as the descriptor's indices; only the last entry accepts null.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final WidgetArticle deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String id = null;
            String title = null;
            String body = null;
            String locale = null;
            boolean loop = true;
            int seen = 0;
            // Reads elements in whatever order the input gives them until decodeElementIndex
            // returns -1. If an element repeats, the later value wins and its bit simply stays
            // set.
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        id = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        title = input.decodeStringElement(serialDesc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        body = input.decodeStringElement(serialDesc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The value decoded so far is passed as the previous value, so a repeated
                        // locale element is read with that value in hand.
                        locale = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, locale);
                        seen |= 8;
                        break;
                    default:
                        // An index outside 0 to 3 fails the whole read rather than being skipped.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            // The bits go to the checking constructor, so a missing required field fails here and
            // not later.
            return new WidgetArticle(seen, id, title, body, locale);
        }

        @Override
        public final void serialize(Encoder encoder, WidgetArticle value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.id);
            output.encodeStringElement(serialDesc, 1, value.title);
            output.encodeStringElement(serialDesc, 2, value.body);
            // A null locale is left out by default. Reading then finds no bit 8 and restores null,
            // so the value survives a round trip either way.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.locale != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.locale);
            }
            output.endStructure(serialDesc);
        }
    }
}
