/*
 * Carries the body of an opening message with an optional language and client id, with a nested
 * serializer that maps them to indices 0 to 2. Encoding always writes body and writes the optional
 * strings only when needed. Decoding records the indices that arrived in a bitmask and passes it
 * to the bitmask constructor, which requires body and nulls whatever was absent.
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

public final class StartRequest {

	public static final StartRequestCompanion Companion = new StartRequestCompanion();
	public static KSerializer<StartRequest> serializer() { return $serializer.INSTANCE; }

	public final String body;
	public final String language;
	public final String clientId;

	// Used by the serializer: bit n of mask is set when field n was read.
	public StartRequest(int mask, String body, String language, String clientId) {
		// Bit 0 must be set: mask = 1 or 5 passes, while mask = 6 (binary 110) fails since 6 & 1 = 0.
		if (1 != (mask & 1)) {
			PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so body is
			// never absent.
			throw null;
		}
		this.body = body;
		if ((mask & 2) == 0) {
			this.language = null;
		} else {
			this.language = language;
		}
		if ((mask & 4) == 0) {
			this.clientId = null;
		} else {
			this.clientId = clientId;
		}
	}

	/**
	 * Stores all three values as given, with no call made on any of them.
	 */
	public StartRequest(String body, String language, String clientId) {
		this.body = body;
		this.language = language;
		this.clientId = clientId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof StartRequest)) return false;
		StartRequest startRequest = (StartRequest) obj;
		if (!Intrinsics.areEqual(this.body, startRequest.body)) return false;
		if (!Intrinsics.areEqual(this.language, startRequest.language)) return false;
		return Intrinsics.areEqual(this.clientId, startRequest.clientId);
	}

	@Override
	public final int hashCode() {
		// body is dereferenced directly; a null language or clientId adds 0, so with both null the
		// result is body.hashCode() * 961.
		int bodyHash = this.body.hashCode() * 31;
		String language = this.language;
		int languageHash = (bodyHash + (language == null ? 0 : language.hashCode())) * 31;
		String clientId = this.clientId;
		return languageHash + (clientId != null ? clientId.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "StartRequest(body=" + this.body + ", language=" + this.language + ", clientId="
				+ this.clientId + ")";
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
			// The three fields are listed in index order, and only body is marked false, matching
			// the one bit the constructor requires.
			PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.StartRequest", serializer, 3);
			pluginSerialDescriptor.addElement("body", false);
			pluginSerialDescriptor.addElement("language", true);
			pluginSerialDescriptor.addElement("clientId", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
			serialize(encoder, (StartRequest) obj);
		}

		public final void serialize(Encoder encoder, StartRequest value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			output.encodeStringElement(serialDescriptor, 0, value.body);
			// language and clientId are each written when the call on output returns true or the
			// value is non-null.
			if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.language != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.language);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.clientId != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.clientId);
			}
			output.endStructure(serialDescriptor);
		}

		@Override
		public final StartRequest deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			String body = null;
			String language = null;
			String clientId = null;
			boolean reading = true;
			int seen = 0;
			// Indices are accepted in any order until -1; a payload with body and clientId gives
			// seen = 1 | 4 = 5 and leaves language null.
			while (reading) {
				int index = input.decodeElementIndex(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					body = input.decodeStringElement(serialDescriptor, 0);
					seen |= 1;
				} else if (index == 1) {
					language = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, language);
					seen |= 2;
				} else if (index == 2) {
					clientId = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, clientId);
					seen |= 4;
				} else {
					// Indices outside 0 to 2 end decoding with an exception built from the index.
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDescriptor);
			// seen decides in the constructor which arguments are kept and whether body was
			// present.
			return new StartRequest(seen, body, language, clientId);
		}
	}
}
