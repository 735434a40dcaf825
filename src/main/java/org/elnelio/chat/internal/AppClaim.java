/*
 * Holds a platform, a package name, certSha256 and an optional version name as an immutable value
 * that converts to and from kotlinx.serialization formats through the nested serializer. Decoding
 * reads elements in any order into a presence mask and hands it to the mask constructor. That
 * constructor requires the package name and certSha256, and defaults platform to "android" and
 * versionName to null. The three-argument constructor builds values directly with platform fixed
 * to "android". On output the package name is written under the serial name "package". Optional
 * fields equal to their default are skipped unless the format asks for defaults.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AppClaim {
    public static final AppClaimSerializers Companion = new AppClaimSerializers();
    public final String platform;

    public final String packageName;

    public final String certSha256;
    public final String versionName;

    /**
     * Platform is "android" for every value made here, so serialize leaves platform out unless the
     * format asks for defaults.
     */
    public AppClaim(String packageName, String certSha256, String str) {
        this.packageName = packageName;
        this.certSha256 = certSha256;
        this.versionName = str;
        this.platform = "android";
    }

    @Override
    public int hashCode() {
        // Combines all four fields that equals compares; a null versionName adds 0.
        int hash = ((this.platform.hashCode() * 31 + this.packageName.hashCode()) * 31 + this.certSha256.hashCode()) * 31;
        return hash + (this.versionName == null ? 0 : this.versionName.hashCode());
    }

    @Override
    public String toString() {
        return "AppClaim(platform=" + this.platform + ", packageName=" + this.packageName + ", certSha256=" + this.certSha256 + ", versionName=" + this.versionName + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppClaim)) return false;
        AppClaim o = (AppClaim) other;
        if (!Intrinsics.areEqual(this.platform, o.platform)) return false;
        if (!Intrinsics.areEqual(this.packageName, o.packageName)) return false;
        if (!Intrinsics.areEqual(this.certSha256, o.certSha256)) return false;
        if (!Intrinsics.areEqual(this.versionName, o.versionName)) return false;
        return true;
    }

    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.AppClaim", INSTANCE, 4);
            // platform and versionName are optional while package and certSha256 are required,
            // which matches the mask check in the five-argument constructor. The packageName field
            // appears as "package" in the serialized form.
            pluginDescriptor.addElement("platform", true);
            pluginDescriptor.addElement("package", false);
            pluginDescriptor.addElement("certSha256", false);
            pluginDescriptor.addElement("versionName", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AppClaim) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final AppClaim deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String platform = null;
            String packageName = null;
            String certSha256 = null;
            String versionName = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // Elements arrive in input order until -1 is returned. Each known element is
                // stored and marks its bit, so mask 6 means at least package and certSha256 were
                // seen.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    platform = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    packageName = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    certSha256 = composite.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    if (index != 3) {
                        // Indices past 3 have no element in the descriptor.
                        throw new UnknownFieldException(index);
                    }
                    versionName = composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, versionName);
                    mask |= 8;
                }
            }
            composite.endStructure(serialDescriptor);
            // The five-argument constructor receives the mask and rejects input that lacks a
            // required element.
            return new AppClaim(mask, platform, packageName, certSha256, versionName);
        }

        public final void serialize(Encoder encoder, AppClaim value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // platform is written when defaults are requested or when it is not "android". A claim
            // for "android" therefore usually omits it and decodes back to "android".
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.platform, "android")) {
                composite.encodeStringElement(serialDescriptor, 0, value.platform);
            }
            // Required elements are written every time, since decoding fails without them.
            composite.encodeStringElement(serialDescriptor, 1, value.packageName);
            composite.encodeStringElement(serialDescriptor, 2, value.certSha256);
            // A null versionName is omitted unless the format asks for defaults, and decoding then
            // restores null.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.versionName != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.versionName);
            }
            composite.endStructure(serialDescriptor);
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public AppClaim(int mask, String str, String str2, String str3, String str4) {
        // packageName and certSha256 (bits 2 and 4) are required.
        if (6 != (mask & 6)) {
            // For example, input with only platform and package gives mask 3. 3 & 6 is 2, not 6,
            // so the helper reports the missing required element from the mask, the expected mask
            // 6 and the descriptor's element names.
            PluginExceptionsKt.throwMissingFieldException(mask, 6, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 clear means platform was absent, so it falls back to "android", the same value the
        // three-argument constructor sets.
        if ((mask & 1) == 0) {
            this.platform = "android";
        } else {
            this.platform = str;
        }
        this.packageName = str2;
        this.certSha256 = str3;
        if ((mask & 8) == 0) {
            this.versionName = null;
        } else {
            this.versionName = str4;
        }
    }
}
