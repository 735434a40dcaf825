package app.functional;

/**
 * Zero-argument member of this family; arity then rises through QuadTransformer.
 */
public interface Supplier extends kotlin.Function<Object> {
    /**
     * Gets the value.
     *
     * @return the value.
     */
    Object get();
}
