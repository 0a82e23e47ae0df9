/*
 * Adds nothing to RequestBase; the base string, client and option list pass straight to its
 * constructor.
 */
package unnamed;

import java.util.List;

public class ParameterizedRequest extends RequestBase {
    public ParameterizedRequest(final String base, final RequestClient service, final List<? extends RequestOption> list) {
        super(base, service, list);
    }
}
