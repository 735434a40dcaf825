/*
 * Pairs a required IdentifyRequest with an optional settledFor string, with a nested serializer
 * that maps them to indices 0 and 1. Instances come from the public constructor, from
 * copyWithSettledFor, or from deserialize through the bitmask constructor, which rejects input
 * without request and nulls an absent settledFor. Because both fields are final, changing
 * settledFor means building a new instance with copyWithSettledFor.
 */
package org.elnelio.chat.internal;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

/**
 * A persisted {@link IdentifyRequest} together with an optional {@link #settledFor} value.
 */
public final class StoredIdentity {

	public static final StoredIdentityCompanion Companion = new StoredIdentityCompanion();

	public static KSerializer<StoredIdentity> serializer() { return $serializer.INSTANCE; }

	public final IdentifyRequest request;
	public final String settledFor;

	// Used by the serializer: bit n of mask is set when field n was read.
	public StoredIdentity(int mask, IdentifyRequest request, String settledFor) {
		// mask = 3 keeps both values and mask = 1 keeps request and nulls settledFor, while mask = 2 fails
		// since 2 & 1 = 0.
		if (1 != (mask & 1)) {
			PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so request is
			// never absent.
			throw null;
		}
		this.request = request;
		if ((mask & 2) == 0) {
			this.settledFor = null;
		} else {
			this.settledFor = settledFor;
		}
	}

	/**
	 * Returns a copy of {@code identity} with the same request and the given settledFor.
	 */
	public static StoredIdentity copyWithSettledFor(StoredIdentity identity, String settledFor) {
		// Reads request from identity directly, so a null identity throws NullPointerException
		// before anything else; request is then passed to Intrinsics.checkNotNullParameter.
		IdentifyRequest request = identity.request;
		Intrinsics.checkNotNullParameter(request, "request");
		// The new instance holds the same request reference; only settledFor differs.
		return new StoredIdentity(request, settledFor);
	}

	public StoredIdentity(IdentifyRequest request, String settledFor) {
		this.request = request;
		this.settledFor = settledFor;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof StoredIdentity)) return false;
		StoredIdentity storedIdentity = (StoredIdentity) obj;
		if (!Intrinsics.areEqual(this.request, storedIdentity.request)) return false;
		return Intrinsics.areEqual(this.settledFor, storedIdentity.settledFor);
	}

	@Override
	public final int hashCode() {
		// request is dereferenced directly; a null settledFor adds 0, leaving request.hashCode() *
		// 31.
		int requestHash = this.request.hashCode() * 31;
		String settledFor = this.settledFor;
		return requestHash + (settledFor == null ? 0 : settledFor.hashCode());
	}

	@Override
	public final String toString() {
		return "StoredIdentity(request=" + this.request + ", settledFor=" + this.settledFor + ")";
	}

	@kotlin.Deprecated(message = "This synthesized declaration should not be used directly", level = kotlin.DeprecationLevel.HIDDEN)
	public static final class $serializer implements GeneratedSerializer {

		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			$stable = 8;
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The two fields are listed in index order; settledFor, marked true, is the one the
			// constructor lets be absent.
			PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.StoredIdentity", serializer, 2);
			pluginSerialDescriptor.addElement("request", false);
			pluginSerialDescriptor.addElement("settledFor", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			return new KSerializer[]{IdentifyRequest.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public void serialize(Encoder encoder, Object obj) {
			serialize(encoder, (StoredIdentity) obj);
		}

		public final void serialize(Encoder encoder, StoredIdentity value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			output.encodeSerializableElement(serialDescriptor, 0, IdentifyRequest.$serializer.INSTANCE, value.request);
			// settledFor is written when the call on output returns true or it is non-null, so a
			// null value is otherwise omitted and decodes back to null.
			if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.settledFor != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.settledFor);
			}
			output.endStructure(serialDescriptor);
		}

		@Override
		public final StoredIdentity deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			IdentifyRequest request = null;
			String settledFor = null;
			boolean reading = true;
			int seen = 0;
			// Reads indices until -1, setting bit 0 for request and bit 1 for settledFor; a
			// repeated index replaces the earlier value.
			while (reading) {
				int index = input.decodeElementIndex(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					request = input.decodeSerializableElement(serialDescriptor, 0, IdentifyRequest.$serializer.INSTANCE, request);
					seen |= 1;
				} else if (index == 1) {
					settledFor = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, settledFor);
					seen |= 2;
				} else {
					// Any index other than 0 or 1 ends decoding with an exception built from it.
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDescriptor);
			return new StoredIdentity(seen, request, settledFor);
		}
	}
}
