/*
 * Untyped one-argument function contract that is also a Kotlin Function.
 */
package app.functional;

public interface Transformer extends kotlin.Function<Object> {

    Object apply(Object object);

}
