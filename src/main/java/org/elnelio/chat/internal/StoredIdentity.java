/*
 * Pairs a required IdentifyRequest with an optional settledFor string, with a nested serializer
 * that maps them to indices 0 and 1. Instances come from the public constructor, from
 * copyWithSettledFor, or from deserialize through the bitmask constructor, which rejects input
 * without request and nulls an absent settledFor. Because both fields are final, changing
 * settledFor means building a new instance with copyWithSettledFor.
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
 * A persisted {@link IdentifyRequest} together with an optional {@link #settledFor} value.
 */
public final class StoredIdentity {

	public static final StoredIdentityCompanion Companion = new StoredIdentityCompanion();

	public final IdentifyRequest request;
	public final String settledFor;

	// Used by the serializer: bit n of i is set when field n was read.
	public StoredIdentity(int i, IdentifyRequest request, String settledFor) {
		// i = 3 keeps both values and i = 1 keeps request and nulls settledFor, while i = 2 fails
		// since 2 & 1 = 0.
		if (1 != (i & 1)) {
			M_2.e(i, 1, $serializer.INSTANCE.getDescriptor());
			// If the call above returns, throw null raises a NullPointerException, so request is
			// never absent.
			throw null;
		}
		this.request = request;
		if ((i & 2) == 0) {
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
		// before anything else; request is then passed to k_2.f.
		IdentifyRequest request = identity.request;
		k_2.f(request, "request");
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
		if (!k_2.a(this.request, storedIdentity.request)) return false;
		return k_2.a(this.settledFor, storedIdentity.settledFor);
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

	@m7.c_2
	public static final class $serializer implements w_2 {

		public static final $serializer INSTANCE;
		public static final int $stable;
		private static final SerialDescriptor descriptor;

		static {
			$stable = 8;
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// The two fields are listed in index order; settledFor, marked true, is the one the
			// constructor lets be absent.
			O_2 pluginSerialDescriptor = new O_2("org.elnelio.chat.internal.StoredIdentity", serializer, 2);
			pluginSerialDescriptor.l("request", false);
			pluginSerialDescriptor.l("settledFor", true);
			descriptor = pluginSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			return new KSerializer[]{IdentifyRequest.$serializer.INSTANCE, h0.c_2.A(Z_2.a)};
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
			serialize(encoder, (StoredIdentity) obj);
		}

		public final void serialize(Encoder encoder, StoredIdentity self) {
			k_2.f(encoder, "encoder");
			k_2.f(self, "value");
			SerialDescriptor serialDescriptor = descriptor;
			p_2 output = encoder.a(serialDescriptor);
			output.s(serialDescriptor, 0, IdentifyRequest.$serializer.INSTANCE, self.request);
			// settledFor is written when the call on output returns true or it is non-null, so a
			// null value is otherwise omitted and decodes back to null.
			if (output.v(serialDescriptor) || self.settledFor != null) {
				output.r(serialDescriptor, 1, Z_2.a, self.settledFor);
			}
			output.u(serialDescriptor);
		}

		@Override
		public final StoredIdentity deserialize(Decoder decoder) {
			k_2.f(decoder, "decoder");
			SerialDescriptor serialDescriptor = descriptor;
			a_2 input = decoder.a(serialDescriptor);
			IdentifyRequest request = null;
			String settledFor = null;
			boolean reading = true;
			int seen = 0;
			// Reads indices until -1, setting bit 0 for request and bit 1 for settledFor; a
			// repeated index replaces the earlier value.
			while (reading) {
				int index = input.k(serialDescriptor);
				if (index == -1) {
					reading = false;
				} else if (index == 0) {
					request = (IdentifyRequest) input.p(serialDescriptor, 0, IdentifyRequest.$serializer.INSTANCE, request);
					seen |= 1;
				} else if (index == 1) {
					settledFor = (String) input.n(serialDescriptor, 1, Z_2.a, settledFor);
					seen |= 2;
				} else {
					// Any index other than 0 or 1 ends decoding with an exception built from it.
					throw new U7.c_2(index);
				}
			}
			input.m(serialDescriptor);
			return new StoredIdentity(seen, request, settledFor);
		}
	}
}
