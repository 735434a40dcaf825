/*
 * Holds a required message view plus an optional ai view, handoff and visitor language, with a
 * nested serializer that maps them to indices 0 to 3. Instances are built only through
 * the bitmask constructor that deserialize calls, so every field reflects what the decoded payload
 * held. message and ai share the MessageView serializer, and only message is required.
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
 * The reply to a {@link SendRequest}.
 */
public final class SendResponse {

	public static final SendResponseSerializers Companion = new SendResponseSerializers();
	public static KSerializer<SendResponse> serializer() { return $serializer.INSTANCE; }

	public final MessageView message;
	public final MessageView ai;
	public final String handoff;
	public final String visitorLanguage;

	// Used by the serializer: bit n of mask is set when field n was read.
	public SendResponse(int mask, MessageView message, MessageView ai, String handoff, String visitorLanguage) {
		// Only bit 0 is required: mask = 1 accepts a payload with message alone and leaves ai,
		// handoff and visitorLanguage null, while mask = 14 (binary 1110) fails because 14 & 1 = 0.
		if (1 != (mask & 1)) {
			PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so no instance
			// exists without message.
			throw null;
		}
		this.message = message;
		if ((mask & 2) == 0) {
			this.ai = null;
		} else {
			this.ai = ai;
		}
		if ((mask & 4) == 0) {
			this.handoff = null;
		} else {
			this.handoff = handoff;
		}
		if ((mask & 8) == 0) {
			this.visitorLanguage = null;
		} else {
			this.visitorLanguage = visitorLanguage;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof SendResponse)) return false;
		SendResponse sendResponse = (SendResponse) obj;
		if (!Intrinsics.areEqual(this.message, sendResponse.message)) return false;
		if (!Intrinsics.areEqual(this.ai, sendResponse.ai)) return false;
		if (!Intrinsics.areEqual(this.handoff, sendResponse.handoff)) return false;
		return Intrinsics.areEqual(this.visitorLanguage, sendResponse.visitorLanguage);
	}

	@Override
	public final int hashCode() {
		// message is dereferenced directly and each optional field adds 0 when null, so with only
		// message set the result is message.hashCode() * 29791.
		int messageHash = this.message.hashCode() * 31;
		MessageView ai = this.ai;
		int aiHash = (messageHash + (ai == null ? 0 : ai.hashCode())) * 31;
		String handoff = this.handoff;
		int handoffHash = (aiHash + (handoff == null ? 0 : handoff.hashCode())) * 31;
		String visitorLanguage = this.visitorLanguage;
		return handoffHash + (visitorLanguage != null ? visitorLanguage.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "SendResponse(message=" + this.message + ", ai=" + this.ai + ", handoff=" + this.handoff + ", visitorLanguage=" + this.visitorLanguage + ")";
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
			// The boolean marks ai, handoff and visitorLanguage as the fields the bitmask
			// constructor lets be absent; message is the only one marked false.
			PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.SendResponse", serializer, 4);
			pluginSerialDescriptor.addElement("message", false);
			pluginSerialDescriptor.addElement("ai", true);
			pluginSerialDescriptor.addElement("handoff", true);
			pluginSerialDescriptor.addElement("visitorLanguage", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			MessageView.$serializer serializer = MessageView.$serializer.INSTANCE;
			// The same MessageView serializer backs both message and ai; only ai's entry, like the
			// two string entries, goes through getNullable.
			return new KSerializer[]{serializer, BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
			serialize(encoder, (SendResponse) obj);
		}

		public final void serialize(Encoder encoder, SendResponse value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			MessageView.$serializer serializer = MessageView.$serializer.INSTANCE;
			output.encodeSerializableElement(serialDescriptor, 0, serializer, value.message);
			// Each optional field is written when the call on output returns true or the value is
			// non-null, so null fields are otherwise omitted and decode back to null through their
			// unset bits.
			if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.ai != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 1, serializer, value.ai);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.handoff != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.handoff);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.visitorLanguage != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.visitorLanguage);
			}
			output.endStructure(serialDescriptor);
		}

		@Override
		public final SendResponse deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			MessageView message = null;
			MessageView ai = null;
			String handoff = null;
			String visitorLanguage = null;
			boolean reading = true;
			int seen = 0;
			// Indices may come in any order and -1 ends the loop; each index read ORs its bit into
			// seen, so message plus handoff gives 1 | 4 = 5.
			while (reading) {
				int index = input.decodeElementIndex(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					message = input.decodeSerializableElement(serialDescriptor, 0, MessageView.$serializer.INSTANCE, message);
					seen |= 1;
				} else if (index == 1) {
					ai = input.decodeNullableSerializableElement(serialDescriptor, 1, MessageView.$serializer.INSTANCE, ai);
					seen |= 2;
				} else if (index == 2) {
					handoff = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, handoff);
					seen |= 4;
				} else if (index == 3) {
					visitorLanguage = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, visitorLanguage);
					seen |= 8;
				} else {
					// Any index outside 0 to 3 ends decoding with an exception built from it.
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDescriptor);
			// A payload lacking message leaves bit 0 of seen clear, and the constructor rejects
			// it.
			return new SendResponse(seen, message, ai, handoff, visitorLanguage);
		}
	}
}
