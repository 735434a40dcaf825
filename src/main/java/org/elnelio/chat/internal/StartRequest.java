/*
 * Carries the body of an opening message with an optional language and client id, with a nested
 * serializer that maps them to indices 0 to 2. Encoding always writes body and writes the optional
 * strings only when needed. Decoding records the indices that arrived in a bitmask and passes it
 * to the bitmask constructor, which requires body and nulls whatever was absent.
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

public final class StartRequest {

	public static final StartRequestCompanion Companion = new StartRequestCompanion();

	public final String body;
	public final String language;
	public final String clientId;

	// Used by the serializer: bit n of i is set when field n was read.
	public StartRequest(int i, String body, String language, String clientId) {
		// Bit 0 must be set: i = 1 or 5 passes, while i = 6 (binary 110) fails since 6 & 1 = 0.
		if (1 != (i & 1)) {
			M_2.e(i, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so body is
			// never absent.
			throw null;
		}
		this.body = body;
		if ((i & 2) == 0) {
			this.language = null;
		} else {
			this.language = language;
		}
		if ((i & 4) == 0) {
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
		if (!k_2.a(this.body, startRequest.body)) return false;
		if (!k_2.a(this.language, startRequest.language)) return false;
		return k_2.a(this.clientId, startRequest.clientId);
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

	@m7.c_2
	public static final class $serializer implements w_2 {

		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			$stable = 8;
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The three fields are listed in index order, and only body is marked false, matching
			// the one bit the constructor requires.
			O_2 pluginSerialDescriptor = new O_2("org.elnelio.chat.internal.StartRequest", serializer, 3);
			pluginSerialDescriptor.l("body", false);
			pluginSerialDescriptor.l("language", true);
			pluginSerialDescriptor.l("clientId", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			Z_2 stringSerializer = Z_2.a;
			return new KSerializer[]{stringSerializer, h0.c_2.A(stringSerializer), h0.c_2.A(stringSerializer)};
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
			serialize(encoder, (StartRequest) obj);
		}

		public final void serialize(Encoder encoder, StartRequest self) {
			k_2.f(encoder, "encoder");
			k_2.f(self, "value");
			SerialDescriptor serialDescriptor = descriptor;
			p_2 output = encoder.a(serialDescriptor);
			output.t(serialDescriptor, 0, self.body);
			// language and clientId are each written when the call on output returns true or the
			// value is non-null.
			if (output.v(serialDescriptor) || self.language != null) {
				output.r(serialDescriptor, 1, Z_2.a, self.language);
			}
			if (output.v(serialDescriptor) || self.clientId != null) {
				output.r(serialDescriptor, 2, Z_2.a, self.clientId);
			}
			output.u(serialDescriptor);
		}

		@Override
		public final StartRequest deserialize(Decoder decoder) {
			k_2.f(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			a_2 input = decoder.a(serialDescriptor);
			String body = null;
			String language = null;
			String clientId = null;
			boolean reading = true;
			int seen = 0;
			// Indices are accepted in any order until -1; a payload with body and clientId gives
			// seen = 1 | 4 = 5 and leaves language null.
			while (reading) {
				int index = input.k(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					body = input.g(serialDescriptor, 0);
					seen |= 1;
				} else if (index == 1) {
					language = (String) input.n(serialDescriptor, 1, Z_2.a, language);
					seen |= 2;
				} else if (index == 2) {
					clientId = (String) input.n(serialDescriptor, 2, Z_2.a, clientId);
					seen |= 4;
				} else {
					// Indices outside 0 to 2 end decoding with an exception built from the index.
					throw new U7.c_2(index);
				}
			}
			input.m(serialDescriptor);
			// seen decides in the constructor which arguments are kept and whether body was
			// present.
			return new StartRequest(seen, body, language, clientId);
		}
	}
}
