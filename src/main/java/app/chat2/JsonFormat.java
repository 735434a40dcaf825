package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/** Json instance built from the default configuration. */
public abstract class JsonFormat {
    public static final Z7.o json;

    static {
        Z7.c_2 from = Z7.c_2.d;
        Intrinsics.checkNotNullParameter(from, "from");
        Z7.i_2 configuration = from.a;
        String indent = configuration.d;
        String prettyPrintIndent = configuration.f;
        Z7.a_2 classDiscriminatorMode = configuration.h;
        boolean allowComments = configuration.g;
        W4.g_2 serializersModule = from.b;
        // The source configuration must still carry the four-space default indent. Anything else
        // throws during class initialization, so the first use of json fails.
        if (!Intrinsics.areEqual(indent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        // The indent, pretty-print indent, comment setting and discriminator mode are carried over
        // from the source.
        Z7.i_2 configuration2 = new Z7.i_2(true, true, false, indent, true, prettyPrintIndent, allowComments, classDiscriminatorMode);
        Intrinsics.checkNotNullParameter(serializersModule, "module");
        json = new Z7.o(configuration2, serializersModule);
    }
}
