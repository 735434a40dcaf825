/*
 * Carries the request that opens a widget session and serializes it through the nested
 * kotlinx.serialization $serializer. widgetKey and app are elements 0 and 1; language is element
 * 2. Decoding collects the elements in any order and tracks which ones arrived in the seen
 * bitmask. The bitmask constructor rejects input that lacks either required element before any
 * field is set. Encoding always writes the two required elements and writes language only when it
 * is non-null or the format asks for defaults.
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
 * Opens a widget session: the widget key, the app's claim and the preferred language. widgetKey
 * and app are required; language is optional and defaults to null.
 */
public final class BootstrapRequest {
    public static final BootstrapRequestSerializers Companion = new BootstrapRequestSerializers();
    public final String widgetKey;
    public final AppClaim app;
    public final String language;

    // Used by the serializer; each bit of seen marks an element that was present
    public BootstrapRequest(int seen, String widgetKey, AppClaim app, String language) {
        // Mask 3 covers bit 1 (widgetKey) and bit 2 (app). With seen = 5, meaning widgetKey and
        // language are present, 5 & 3 = 1, so the check fails and a missing-field exception is
        // thrown using this descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above always throws
            throw null;
        }
        this.widgetKey = widgetKey;
        this.app = app;
        // Bit 4 tracks language; if it was never seen, the field is null regardless of the
        // argument.
        this.language = (seen & 4) == 0 ? null : language;
    }

    public BootstrapRequest(String widgetKey, AppClaim app, String language) {
        this.widgetKey = widgetKey;
        this.app = app;
        this.language = language;
    }

    public static KSerializer<BootstrapRequest> serializer() { return $serializer.INSTANCE; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BootstrapRequest)) {
            return false;
        }
        BootstrapRequest request = (BootstrapRequest) o;
        return Intrinsics.areEqual(widgetKey, request.widgetKey) && Intrinsics.areEqual(app, request.app) && Intrinsics.areEqual(language, request.language);
    }

    @Override
    public final int hashCode() {
        // widgetKey and app are dereferenced here, so both must be non-null; only language has the
        // null-to-0 case.
        int result = (widgetKey.hashCode() * 31 + app.hashCode()) * 31;
        return result + (language == null ? 0 : language.hashCode());
    }

    @Override
    public final String toString() {
        return "BootstrapRequest(widgetKey=" + widgetKey + ", app=" + app + ", language=" + language + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<BootstrapRequest> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.BootstrapRequest", INSTANCE, 3);
            // The false flag marks widgetKey and app as required, which the mask-3 check in the
            // bitmask constructor enforces.
            pluginSerialDescriptor.addElement("widgetKey", false);
            pluginSerialDescriptor.addElement("app", false);
            pluginSerialDescriptor.addElement("language", true);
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
            // The entries follow descriptor order. The nullable wrapper on the third entry lets
            // language decode and encode an explicit null.
            return new KSerializer[]{StringSerializer.INSTANCE, AppClaim.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final BootstrapRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String widgetKey = null;
            AppClaim app = null;
            String language = null;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        widgetKey = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The current app value is passed as the previous value for this element;
                        // on its first occurrence that value is null.
                        app = (AppClaim) input.decodeSerializableElement(serialDesc, 1, AppClaim.$serializer.INSTANCE, app);
                        seen |= 2;
                        break;
                    case 2:
                        language = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, language);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            // Required fields are validated in the constructor, not in this loop. A body with no
            // elements still reaches the constructor with seen = 0 and fails there.
            return new BootstrapRequest(seen, widgetKey, app, language);
        }

        @Override
        public final void serialize(Encoder encoder, BootstrapRequest value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.widgetKey);
            output.encodeSerializableElement(serialDesc, 1, AppClaim.$serializer.INSTANCE, value.app);
            // language is left out when null, its default, unless the format asks for defaults; a
            // missing language decodes back to null.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.language != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.language);
            }
            output.endStructure(serialDesc);
        }
    }
}
