package unnamed;

/**
 * Supplies one result value on each call.
 */
public interface ResultSupplier {
    /**
     * Returns the supplied result.
     *
     * @return the result value
     */
    ResultValue get();
}
