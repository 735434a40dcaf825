package app.functional;

/**
 * Declares no method of its own; it only extends BaseFunction.
 */
public interface Marker extends functions.BaseFunction {

}
