/*
 * Untyped four-argument function contract that is also a Kotlin Function.
 */
package app.functional;

public interface QuadTransformer extends kotlin.Function<Object> {
    Object apply(Object a, Object b, Object c, Object d);
}
