package unnamed;

import java.util.List;

/**
 * Request for a named field set. All behaviour comes from RequestBase, which receives the
 * arguments unchanged.
 */
public class NamedFieldSet extends RequestBase {

    /**
     * Instantiates a new NamedFieldSet
     *
     * @param name        the name of the field set
     * @param baseClient  a client for the request 
     * @param options     the options
     */
    public NamedFieldSet(
        final String name,
        final BaseClient baseClient,
        final List<? extends RequestOption> options) {
        super(name, baseClient, options);
            
    }
}
