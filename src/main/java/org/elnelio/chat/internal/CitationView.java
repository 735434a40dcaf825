package org.elnelio.chat.internal;

import Y7.M_2;
import Y7.O_2;
import Y7.Z_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Every element is optional. With mask 0 the result has id, articleId and title set to "" and
 * locale null.
 */
public final class CitationView {
    public static final CitationViewCompanion Companion = new CitationViewCompanion();
    public final String id;
    public final String articleId;
    public final String title;
    public final String locale;

    /** Deserialization constructor; each bit of {@code mask} marks a field that was present in the input. */
    public CitationView(int mask, String id, String articleId, String title, String locale) {
        // Bit 1 << i marks element i as present, in the descriptor order below.
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.articleId = "";
        } else {
            this.articleId = articleId;
        }
        if ((mask & 4) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 8) == 0) {
            this.locale = null;
            return;
        }
        this.locale = locale;
    }

    @Override
    public final int hashCode() {
        // The last field is added without a further multiplication by 31, and a null locale adds
        // 0.
        int head = A6.g_2.c(A6.g_2.c(id.hashCode() * 31, articleId, 31), title, 31);
        String locale = this.locale;
        return head + (locale == null ? 0 : locale.hashCode());
    }

    @Override
    public final String toString() {
        return I4.a_2.k("CitationView(id=", id, ", articleId=", articleId, ", title=").append(title)
                .append(", locale=").append(locale).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CitationView)) {
            return false;
        }
        CitationView view = (CitationView) other;
        if (!A7.k_2.a(id, view.id)) {
            return false;
        }
        if (!A7.k_2.a(articleId, view.articleId)) {
            return false;
        }
        if (!A7.k_2.a(title, view.title)) {
            return false;
        }
        if (!A7.k_2.a(locale, view.locale)) {
            return false;
        }
        return true;
    }

    @m7.c_2
    public static final class $serializer implements Y7.w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            O_2 serialDescriptor = new O_2("org.elnelio.chat.internal.CitationView", INSTANCE, 4);
            // Every flag is true and no constructor branch rejects a mask, so an empty object
            // decodes.
            serialDescriptor.l("id", true);
            serialDescriptor.l("articleId", true);
            serialDescriptor.l("title", true);
            serialDescriptor.l("locale", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Z_2 stringSerializer = Z_2.a;
            // Only locale, in slot 3, goes through h0.c_2.A. It is the element read with n and
            // written with r.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer,
                    h0.c_2.A(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CitationView) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }

        @Override
        public final CitationView deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            X7.a_2 composite = decoder.a(descriptor);
            int mask = 0;
            String id = null;
            String articleId = null;
            String title = null;
            String locale = null;
            int reading = 1;
            while (reading != 0) {
                // Indices arrive in any order until -1, and anything above 3 throws. A repeated
                // element overwrites the earlier value.
                int index = composite.k(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new U7.c_2(index);
                                }
                                locale = (String) composite.n(descriptor, 3, Z_2.a, locale);
                                mask |= 8;
                                continue;
                            }
                            title = composite.g(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        articleId = composite.g(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    id = composite.g(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.m(descriptor);
            return new CitationView(mask, id, articleId, title, locale);
        }

        public final void serialize(Encoder encoder, CitationView value) {
            String locale = value.locale;
            String title = value.title;
            String articleId = value.articleId;
            String id = value.id;
            SerialDescriptor descriptor = $serializer.descriptor;
            a8.p_2 composite = encoder.a(descriptor);
            // Elements are written only when they differ from their defaults
            if (composite.v(descriptor) || !A7.k_2.a(id, "")) {
                composite.t(descriptor, 0, id);
            }
            if (composite.v(descriptor) || !A7.k_2.a(articleId, "")) {
                composite.t(descriptor, 1, articleId);
            }
            if (composite.v(descriptor) || !A7.k_2.a(title, "")) {
                composite.t(descriptor, 2, title);
            }
            // A null locale is left out and decodes back to null.
            if (composite.v(descriptor) || locale != null) {
                composite.r(descriptor, 3, Z_2.a, locale);
            }
            composite.u(descriptor);
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
