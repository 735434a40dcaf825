/*
 * Carries a conversation id, a message body and an optional language and client id, with a nested
 * serializer that maps them to field indices 0 to 3. The descriptor, the child serializer array
 * and both the encode and decode paths use that one index order, so moving a field in one place
 * means moving it in all of them. Decoding records which indices arrived in a bitmask and hands it
 * to the bitmask constructor, which rejects input lacking index 0 or 1 and leaves any absent
 * optional field null.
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

public final class SendRequest {

	public static final SendRequestSerializers Companion = new SendRequestSerializers();
	public static KSerializer<SendRequest> serializer() { return $serializer.INSTANCE; }

	public final String conversationId;
	public final String body;
	public final String language;
	public final String clientId;

	// Used by the serializer: bit n of mask is set when field n was read.
	public SendRequest(int mask, String conversationId, String body, String language, String clientId) {
		// Bits 0 and 1 must both be set: mask = 3 or 15 passes, while mask = 13 (binary 1101) gives 13 &
		// 3 = 1 and fails.
		if (3 != (mask & 3)) {
			PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so no instance
			// is built with a required field missing.
			throw null;
		}
		this.conversationId = conversationId;
		this.body = body;
		if ((mask & 4) == 0) {
			this.language = null;
		} else {
			this.language = language;
		}
		if ((mask & 8) == 0) {
			this.clientId = null;
		} else {
			this.clientId = clientId;
		}
	}

	public SendRequest(String conversationId, String body, String language, String clientId) {
		Intrinsics.checkNotNullParameter(conversationId, "conversationId");
		this.conversationId = conversationId;
		this.body = body;
		this.language = language;
		this.clientId = clientId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof SendRequest)) return false;
		SendRequest sendRequest = (SendRequest) obj;
		if (!Intrinsics.areEqual(this.conversationId, sendRequest.conversationId)) return false;
		if (!Intrinsics.areEqual(this.body, sendRequest.body)) return false;
		if (!Intrinsics.areEqual(this.language, sendRequest.language)) return false;
		return Intrinsics.areEqual(this.clientId, sendRequest.clientId);
	}

	@Override
	public final int hashCode() {
		// Dereferences conversationId and body directly, while a null language or clientId adds 0,
		// so with both null the result is (conversationId.hashCode() * 31 + body.hashCode()) *
		// 961.
		int bodyHash = (this.conversationId.hashCode() * 31 + this.body.hashCode()) * 31;
		String language = this.language;
		int languageHash = (bodyHash + (language == null ? 0 : language.hashCode())) * 31;
		String clientId = this.clientId;
		return languageHash + (clientId != null ? clientId.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "SendRequest(conversationId=" + this.conversationId + ", body=" + this.body + ", language="
				+ this.language + ", clientId=" + this.clientId + ")";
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
			// The four fields are listed in index order, and the boolean is true for exactly the
			// two fields that the bitmask constructor lets be absent.
			PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.SendRequest", serializer, 4);
			pluginSerialDescriptor.addElement("conversationId", false);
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
			// Entries follow field index order; the optional language and clientId entries go
			// through getNullable, the required ones do not.
			return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
			serialize(encoder, (SendRequest) obj);
		}

		public final void serialize(Encoder encoder, SendRequest value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			output.encodeStringElement(serialDescriptor, 0, value.conversationId);
			output.encodeStringElement(serialDescriptor, 1, value.body);
			// An optional field is written when the call on output returns true or the value is
			// non-null, so a null language is otherwise left out and decodes back to null through
			// its unset bit.
			if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.language != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.language);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.clientId != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.clientId);
			}
			output.endStructure(serialDescriptor);
		}

		@Override
		public final SendRequest deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			String conversationId = null;
			String body = null;
			String language = null;
			String clientId = null;
			boolean reading = true;
			int seen = 0;
			// Fields may arrive in any order; each index read sets its bit in seen, and -1 ends
			// the loop. A repeated index replaces the earlier value and leaves the bit set.
			while (reading) {
				int index = input.decodeElementIndex(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					conversationId = input.decodeStringElement(serialDescriptor, 0);
					seen |= 1;
				} else if (index == 1) {
					body = input.decodeStringElement(serialDescriptor, 1);
					seen |= 2;
				} else if (index == 2) {
					language = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, language);
					seen |= 4;
				} else if (index == 3) {
					clientId = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, clientId);
					seen |= 8;
				} else {
					// Any index outside 0 to 3 ends decoding with an exception built from that
					// index.
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDescriptor);
			// A payload without body leaves bit 1 of seen clear, so it is rejected in the
			// constructor rather than here.
			return new SendRequest(seen, conversationId, body, language, clientId);
		}
	}
}
