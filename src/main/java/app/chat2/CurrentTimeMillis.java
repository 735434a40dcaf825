/*
 * Exposes System.currentTimeMillis as a Kotlin no-argument function reference, so code that takes
 * a Function0 clock can be given the wall clock through the shared instance.
 */
package app.chat2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillis extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillis instance = new CurrentTimeMillis(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillis(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Boxed as a Long because Function0.invoke returns Object.
        return Long.valueOf(System.currentTimeMillis());
    }
}
