package app.functional;

/**
 * Declares no method of its own; it only extends kotlin.Function.
 */
public interface Marker extends kotlin.Function<Object> {

}
