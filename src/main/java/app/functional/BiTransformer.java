/*
 * Untyped two-argument function contract that is also a Kotlin Function.
 */
package app.functional;

public interface BiTransformer extends kotlin.Function<Object> {

    Object apply(Object first, Object second);

}
