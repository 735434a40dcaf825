/*
 * Holds a required message view plus an optional ai view, handoff and visitor language, with a
 * nested serializer that maps them to indices 0 to 3. The shown code builds instances only through
 * the bitmask constructor that deserialize calls, so every field reflects what the decoded payload
 * held. message and ai share the MessageView serializer, and only message is required.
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
 * The reply to a {@link SendRequest}.
 */
public final class SendResponse {

	public static final SendResponseSerializers Companion = new SendResponseSerializers();

	public final MessageView message;
	public final MessageView ai;
	public final String handoff;
	public final String visitorLanguage;

	// Used by the serializer: bit n of i is set when field n was read.
	public SendResponse(int i, MessageView message, MessageView ai, String handoff, String visitorLanguage) {
		// Only bit 0 is required: i = 1 accepts a payload with message alone and leaves ai,
		// handoff and visitorLanguage null, while i = 14 (binary 1110) fails because 14 & 1 = 0.
		if (1 != (i & 1)) {
			M_2.e(i, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so no instance
			// exists without message.
			throw null;
		}
		this.message = message;
		if ((i & 2) == 0) {
			this.ai = null;
		} else {
			this.ai = ai;
		}
		if ((i & 4) == 0) {
			this.handoff = null;
		} else {
			this.handoff = handoff;
		}
		if ((i & 8) == 0) {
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
		if (!k_2.a(this.message, sendResponse.message)) return false;
		if (!k_2.a(this.ai, sendResponse.ai)) return false;
		if (!k_2.a(this.handoff, sendResponse.handoff)) return false;
		return k_2.a(this.visitorLanguage, sendResponse.visitorLanguage);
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

	@m7.c_2
	public static final class $serializer implements w_2 {

		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			$stable = 8;
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The boolean marks ai, handoff and visitorLanguage as the fields the bitmask
			// constructor lets be absent; message is the only one marked false.
			O_2 pluginSerialDescriptor = new O_2("org.elnelio.chat.internal.SendResponse", serializer, 4);
			pluginSerialDescriptor.l("message", false);
			pluginSerialDescriptor.l("ai", true);
			pluginSerialDescriptor.l("handoff", true);
			pluginSerialDescriptor.l("visitorLanguage", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			MessageView.$serializer serializer = MessageView.$serializer.INSTANCE;
			// The same MessageView serializer backs both message and ai; only ai's entry, like the
			// two string entries, goes through h0.c_2.A.
			return new KSerializer[]{serializer, h0.c_2.A(serializer), h0.c_2.A(Z_2.a), h0.c_2.A(Z_2.a)};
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
			serialize(encoder, (SendResponse) obj);
		}

		public final void serialize(Encoder encoder, SendResponse self) {
			k_2.f(encoder, "encoder");
			k_2.f(self, "value");
			SerialDescriptor serialDescriptor = descriptor;
			p_2 output = encoder.a(serialDescriptor);
			MessageView.$serializer serializer = MessageView.$serializer.INSTANCE;
			output.s(serialDescriptor, 0, serializer, self.message);
			// Each optional field is written when the call on output returns true or the value is
			// non-null, so null fields are otherwise omitted and decode back to null through their
			// unset bits.
			if (output.v(serialDescriptor) || self.ai != null) {
				output.r(serialDescriptor, 1, serializer, self.ai);
			}
			if (output.v(serialDescriptor) || self.handoff != null) {
				output.r(serialDescriptor, 2, Z_2.a, self.handoff);
			}
			if (output.v(serialDescriptor) || self.visitorLanguage != null) {
				output.r(serialDescriptor, 3, Z_2.a, self.visitorLanguage);
			}
			output.u(serialDescriptor);
		}

		@Override
		public final SendResponse deserialize(Decoder decoder) {
			k_2.f(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			a_2 input = decoder.a(serialDescriptor);
			MessageView message = null;
			MessageView ai = null;
			String handoff = null;
			String visitorLanguage = null;
			boolean reading = true;
			int seen = 0;
			// Indices may come in any order and -1 ends the loop; each index read ORs its bit into
			// seen, so message plus handoff gives 1 | 4 = 5.
			while (reading) {
				int index = input.k(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					message = (MessageView) input.p(serialDescriptor, 0, MessageView.$serializer.INSTANCE, message);
					seen |= 1;
				} else if (index == 1) {
					ai = (MessageView) input.n(serialDescriptor, 1, MessageView.$serializer.INSTANCE, ai);
					seen |= 2;
				} else if (index == 2) {
					handoff = (String) input.n(serialDescriptor, 2, Z_2.a, handoff);
					seen |= 4;
				} else if (index == 3) {
					visitorLanguage = (String) input.n(serialDescriptor, 3, Z_2.a, visitorLanguage);
					seen |= 8;
				} else {
					// Any index outside 0 to 3 ends decoding with an exception built from it.
					throw new U7.c_2(index);
				}
			}
			input.m(serialDescriptor);
			// A payload lacking message leaves bit 0 of seen clear, and the constructor rejects
			// it.
			return new SendResponse(seen, message, ai, handoff, visitorLanguage);
		}
	}
}
