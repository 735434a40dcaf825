package org.elnelio.chat.internal;

import A7.k_2;
import Y7.M_2;
import Y7.O_2;
import Y7.Z_2;
import Y7.w_2;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Error payload where all three elements are optional and nullable. An empty input decodes to
 * code, message and fields all null.
 */
public final class ErrorBody {
    public static final ErrorBodySerializerProvider Companion = new ErrorBodySerializerProvider();
    /**
     * Indexed by element. Only fields (index 2) needs its own serializer; the string elements use
     * Z_2.a directly, so slots 0 and 1 stay null.
     */
    public static final KSerializer[] fieldSerializers = {null, null, new Y7.D_2(Z_2.a)};
    public final String code;
    public final String message;
    public final Map fields;

    // Bit n of seenFields is set when element n was present in the decoded input.
    public ErrorBody(int seenFields, String code, String message, Map fields) {
        // No element is required, so there is no mask check here. A clear bit simply leaves the
        // field null.
        if ((seenFields & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenFields & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seenFields & 4) == 0) {
            this.fields = null;
        } else {
            this.fields = fields;
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder("ErrorBody(code=").append(code).append(", message=").append(message).append(", fields=").append(fields).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorBody)) {
            return false;
        }
        ErrorBody body = (ErrorBody) other;
        if (!k_2.a(code, body.code)) {
            return false;
        }
        if (!k_2.a(message, body.message)) {
            return false;
        }
        if (!k_2.a(fields, body.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme, with null contributing 0. When all three fields are
        // null the hash is 0.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        return result + (fields != null ? fields.hashCode() : 0);
    }

    @m7.c_2
    public static final class $serializer implements w_2 {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            O_2 pluginDescriptor = new O_2("org.elnelio.chat.internal.ErrorBody", INSTANCE, 3);
            pluginDescriptor.l("code", true);
            pluginDescriptor.l("message", true);
            pluginDescriptor.l("fields", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            final KSerializer[] serializers = ErrorBody.fieldSerializers;
            final Z_2 stringSerializer = Z_2.a;
            // Each element serializer is wrapped the same way because all three fields may be
            // null.
            return new KSerializer[]{h0.c_2.A(stringSerializer), h0.c_2.A(stringSerializer), h0.c_2.A(serializers[2])};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ErrorBody) value);
        }

        @Override
        public final ErrorBody deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final X7.a_2 c = decoder.a(descriptor);
            final KSerializer[] serializers = ErrorBody.fieldSerializers;
            String code = null;
            String message = null;
            Map fields = null;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                final int elementIndex = c.k(descriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        code = (String) c.n(descriptor, 0, Z_2.a, code);
                        seenFields |= 0x1;
                        break;
                    case 1:
                        message = (String) c.n(descriptor, 1, Z_2.a, message);
                        seenFields |= 0x2;
                        break;
                    case 2:
                        // Uses the shared fieldSerializers entry so that encoding and decoding
                        // agree on the map's form.
                        fields = (Map) c.n(descriptor, 2, serializers[2], fields);
                        seenFields |= 0x4;
                        break;
                    default:
                        throw new U7.c_2(elementIndex);
                }
            }
            c.m(descriptor);
            return new ErrorBody(seenFields, code, message, fields);
        }

        public final void serialize(final Encoder encoder, final ErrorBody errorBody) {
            final Map fields = errorBody.fields;
            final String message = errorBody.message;
            final String code = errorBody.code;
            final SerialDescriptor descriptor = $serializer.descriptor;
            final a8.p_2 c = encoder.a(descriptor);
            final KSerializer[] serializers = ErrorBody.fieldSerializers;
            // A null field is omitted unless c.v(descriptor) is true. Decoding an omitted element
            // yields null again.
            if (c.v(descriptor) || code != null) {
                c.r(descriptor, 0, Z_2.a, code);
            }
            if (c.v(descriptor) || message != null) {
                c.r(descriptor, 1, Z_2.a, message);
            }
            if (c.v(descriptor) || fields != null) {
                c.r(descriptor, 2, serializers[2], fields);
            }
            c.u(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return M_2.b;
        }
    }

}
