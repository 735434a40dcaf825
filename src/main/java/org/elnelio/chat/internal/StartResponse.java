/*
 * Holds a required conversation detail and an optional handoff string, with a nested serializer
 * that maps them to indices 0 and 1. The shown code creates instances only in deserialize, through
 * the bitmask constructor, which rejects payloads without the conversation and leaves handoff null
 * when it is absent. Encoding writes the conversation through ConversationDetail.$serializer and
 * writes the handoff only when needed.
 */
package org.elnelio.chat.internal;

import Y7.M_2;
import Y7.O_2;
import Y7.Z_2;
import Y7.w_2;
import X7.a_2;
import a8.p_2;
import A7.k_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The reply to a {@link StartRequest}.
 */
public final class StartResponse {

	public static final StartResponseCompanion Companion = new StartResponseCompanion();

	public final ConversationDetail conversation;
	public final String handoff;

	// Used by the serializer: bit n of i is set when field n was read.
	public StartResponse(int i, ConversationDetail conversation, String handoff) {
		// i must have bit 0 set: i = 1 or 3 passes, while i = 2 fails because 2 & 1 = 0.
		if (1 != (i & 1)) {
			M_2.e(i, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so conversation
			// is never absent.
			throw null;
		}
		this.conversation = conversation;
		if ((i & 2) == 0) {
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
		if (!k_2.a(this.conversation, startResponse.conversation)) return false;
		return k_2.a(this.handoff, startResponse.handoff);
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

	@m7.c_2
	public static final class $serializer implements w_2 {

		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			$stable = 8;
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The two fields are listed in index order; handoff, marked true, is the one the
			// constructor lets be absent.
			O_2 pluginSerialDescriptor = new O_2("org.elnelio.chat.internal.StartResponse", serializer, 2);
			pluginSerialDescriptor.l("conversation", false);
			pluginSerialDescriptor.l("handoff", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			return new KSerializer[]{ConversationDetail.$serializer.INSTANCE, h0.c_2.A(Z_2.a)};
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return M_2.b;
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public void serialize(Encoder encoder, Object obj) {
			serialize(encoder, (StartResponse) obj);
		}

		public final void serialize(Encoder encoder, StartResponse self) {
			k_2.f(encoder, "encoder");
			k_2.f(self, "value");
			SerialDescriptor serialDescriptor = descriptor;
			p_2 output = encoder.a(serialDescriptor);
			output.s(serialDescriptor, 0, ConversationDetail.$serializer.INSTANCE, self.conversation);
			// handoff is written when the call on output returns true or it is non-null; a skipped
			// handoff decodes back to null.
			if (output.v(serialDescriptor) || self.handoff != null) {
				output.r(serialDescriptor, 1, Z_2.a, self.handoff);
			}
			output.u(serialDescriptor);
		}

		@Override
		public final StartResponse deserialize(Decoder decoder) {
			k_2.f(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			a_2 input = decoder.a(serialDescriptor);
			ConversationDetail conversation = null;
			String handoff = null;
			boolean reading = true;
			int seen = 0;
			// Reads indices until -1; conversation sets bit 0 and handoff bit 1, so a full payload
			// gives seen = 3.
			while (reading) {
				int index = input.k(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					conversation = (ConversationDetail) input.p(serialDescriptor, 0, ConversationDetail.$serializer.INSTANCE, conversation);
					seen |= 1;
				} else if (index == 1) {
					handoff = (String) input.n(serialDescriptor, 1, Z_2.a, handoff);
					seen |= 2;
				} else {
					// Any index other than 0 or 1 ends decoding with an exception built from it.
					throw new U7.c_2(index);
				}
			}
			input.m(serialDescriptor);
			return new StartResponse(seen, conversation, handoff);
		}
	}
}
