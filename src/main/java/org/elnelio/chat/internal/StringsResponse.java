/*
 * Carries one language's UI strings map and optional tenant texts, serialized by a nested
 * kotlinx.serialization $serializer. The shared $childSerializers array holds the map serializer,
 * which childSerializers, deserialize and serialize all read by index. The tenantText element uses
 * TenantText's own serializer instead. Decoding records each present element in a seen bitmask,
 * and the bitmask constructor substitutes defaults for absent ones. Encoding drops elements equal
 * to those defaults unless the format asks for them, so a round trip gives an equal value.
 */
package org.elnelio.chat.internal;

import java.util.Map;
import kotlin.collections.MapsKt;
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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * UI strings for one language, keyed by string id, and the tenant's own texts. Both elements are
 * optional: strings defaults to an empty map and tenantText to null.
 */
public final class StringsResponse {
    public static final StringsResponseSerializerProvider Companion = new StringsResponseSerializerProvider();
    /**
     * Index 0 serializes a Map<String, String> with string keys and values. Index 1 is null
     * because the tenantText element is handled by TenantText.$serializer directly rather than
     * through this array.
     */
    public static final KSerializer[] $childSerializers = {new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null};
    public final Map<String, String> strings;
    public final TenantText tenantText;

    // Used by the serializer; each bit of seen marks an element that was present
    public StringsResponse(int seen, Map<String, String> strings, TenantText tenantText) {
        // An absent strings element becomes an empty map rather than null, so decoding never
        // leaves strings null.
        this.strings = (seen & 1) == 0 ? MapsKt.emptyMap() : strings;
        this.tenantText = (seen & 2) == 0 ? null : tenantText;
    }

    public StringsResponse(Map<String, String> strings, TenantText tenantText) {
        this.strings = strings;
        this.tenantText = tenantText;
    }

    public static KSerializer<StringsResponse> serializer() { return $serializer.INSTANCE; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringsResponse)) {
            return false;
        }
        StringsResponse response = (StringsResponse) o;
        return Intrinsics.areEqual(strings, response.strings) && Intrinsics.areEqual(tenantText, response.tenantText);
    }

    @Override
    public final int hashCode() {
        // strings is dereferenced and must be non-null, while a null tenantText contributes 0.
        // With an empty map and a null tenantText the result is 0 * 31 + 0 = 0, since an empty map
        // hashes to 0.
        int result = strings.hashCode() * 31;
        return result + (tenantText == null ? 0 : tenantText.hashCode());
    }

    @Override
    public final String toString() {
        return "StringsResponse(strings=" + strings + ", tenantText=" + tenantText + ")";
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer<StringsResponse> {
        public static final int $stable;
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.StringsResponse", INSTANCE, 2);
            // Both elements are flagged optional, so a body with neither element decodes without a
            // missing-field error.
            pluginSerialDescriptor.addElement("strings", true);
            pluginSerialDescriptor.addElement("tenantText", true);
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
            // Same order as the descriptor: the shared map serializer at index 0 and a nullable
            // TenantText serializer at index 1.
            return new KSerializer[]{StringsResponse.$childSerializers[0], BuiltinSerializersKt.getNullable(TenantText.$serializer.INSTANCE)};
        }

        @Override
        public final StringsResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = StringsResponse.$childSerializers;
            Map<String, String> strings = null;
            TenantText tenantText = null;
            boolean loop = true;
            int seen = 0;
            while (loop) {
                int elementIndex = input.decodeElementIndex(serialDesc);
                switch (elementIndex) {
                    case -1:
                        loop = false;
                        break;
                    case 0:
                        // The cast is needed because the shared array is raw-typed; the previous
                        // strings value is passed as the element's prior value.
                        strings = (Map<String, String>) input.decodeSerializableElement(serialDesc, 0, serializers[0], strings);
                        seen |= 1;
                        break;
                    case 1:
                        // An explicit null sets bit 2 and an absent tenantText does not, but the
                        // constructor yields null in both cases.
                        tenantText = input.decodeNullableSerializableElement(serialDesc, 1, TenantText.$serializer.INSTANCE, tenantText);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            input.endStructure(serialDesc);
            return new StringsResponse(seen, strings, tenantText);
        }

        @Override
        public final void serialize(Encoder encoder, StringsResponse value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            KSerializer[] serializers = StringsResponse.$childSerializers;
            // areEqual uses Map.equals, so any empty map, whatever its class, counts as the
            // default and is skipped. For strings = {} nothing is written for element 0, and
            // decoding restores emptyMap(), which equals it.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.strings, MapsKt.emptyMap())) {
                output.encodeSerializableElement(serialDesc, 0, serializers[0], value.strings);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.tenantText != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, TenantText.$serializer.INSTANCE, value.tenantText);
            }
            output.endStructure(serialDesc);
        }
    }
}
