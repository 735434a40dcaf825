/*
 * Untyped three-argument function contract that is also a Kotlin Function.
 */
package app.functional;

public interface TriTransformer extends kotlin.Function<Object> {

    Object apply(Object a, Object b, Object c);
}
