/*
 * Holds a required conversation detail and an optional handoff string, with a nested serializer
 * that maps them to indices 0 and 1. Instances are created only in deserialize, through
 * the bitmask constructor, which rejects payloads without the conversation and leaves handoff null
 * when it is absent. Encoding writes the conversation through ConversationDetail.$serializer and
 * writes the handoff only when needed.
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
 * The reply to a {@link StartRequest}.
 */
public final class StartResponse {

	public static final StartResponseCompanion Companion = new StartResponseCompanion();
	public static KSerializer<StartResponse> serializer() { return $serializer.INSTANCE; }

	public final ConversationDetail conversation;
	public final String handoff;

	// Used by the serializer: bit n of mask is set when field n was read.
	public StartResponse(int mask, ConversationDetail conversation, String handoff) {
		// mask must have bit 0 set: mask = 1 or 3 passes, while mask = 2 fails because 2 & 1 = 0.
		if (1 != (mask & 1)) {
			PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so conversation
			// is never absent.
			throw null;
		}
		this.conversation = conversation;
		if ((mask & 2) == 0) {
			this.handoff = null;
		} else {
			this.handoff = handoff;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof StartResponse)) return false;
		StartResponse startResponse = (StartResponse) obj;
		if (!Intrinsics.areEqual(this.conversation, startResponse.conversation)) return false;
		return Intrinsics.areEqual(this.handoff, startResponse.handoff);
	}

	@Override
	public final int hashCode() {
		// conversation is dereferenced directly; a null handoff adds 0, so the result is then
		// conversation.hashCode() * 31.
		int conversationHash = this.conversation.hashCode() * 31;
		String handoff = this.handoff;
		return conversationHash + (handoff == null ? 0 : handoff.hashCode());
	}

	@Override
	public final String toString() {
		return "StartResponse(conversation=" + this.conversation + ", handoff=" + this.handoff + ")";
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
			// The two fields are listed in index order; handoff, marked true, is the one the
			// constructor lets be absent.
			PluginGeneratedSerialDescriptor pluginSerialDescriptor = new PluginGeneratedSerialDescriptor("org.elnelio.chat.internal.StartResponse", serializer, 2);
			pluginSerialDescriptor.addElement("conversation", false);
			pluginSerialDescriptor.addElement("handoff", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			return new KSerializer[]{ConversationDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
			serialize(encoder, (StartResponse) obj);
		}

		public final void serialize(Encoder encoder, StartResponse value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			output.encodeSerializableElement(serialDescriptor, 0, ConversationDetail.$serializer.INSTANCE, value.conversation);
			// handoff is written when the call on output returns true or it is non-null; a skipped
			// handoff decodes back to null.
			if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.handoff != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.handoff);
			}
			output.endStructure(serialDescriptor);
		}

		@Override
		public final StartResponse deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			ConversationDetail conversation = null;
			String handoff = null;
			boolean reading = true;
			int seen = 0;
			// Reads indices until -1; conversation sets bit 0 and handoff bit 1, so a full payload
			// gives seen = 3.
			while (reading) {
				int index = input.decodeElementIndex(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					conversation = (ConversationDetail) input.decodeSerializableElement(serialDescriptor, 0, ConversationDetail.$serializer.INSTANCE, conversation);
					seen |= 1;
				} else if (index == 1) {
					handoff = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, handoff);
					seen |= 2;
				} else {
					// Any index other than 0 or 1 ends decoding with an exception built from it.
					throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDescriptor);
			return new StartResponse(seen, conversation, handoff);
		}
	}
}
