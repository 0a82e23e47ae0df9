package unnamed;

/**
 * Creates {@link RequestNode} instances.
 */
public interface RequestFactory {

    /**
     * Creates a {@link RequestNode} for the given {@link BillingSessionHolder}.
     *
     * @param nextNode the {@link BillingSessionHolder} to use
     * @return a new {@link RequestNode}
     */
    RequestNode create(BillingSessionHolder nextNode);
}
