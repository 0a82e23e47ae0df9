/*
 * Passes a request type, client and option list unchanged to RequestBase and adds no behaviour.
 */
package unnamed;

import java.util.List;

public class TypedArgumentList extends RequestBase {
    public TypedArgumentList(String requestType, BaseClient client, List<? extends RequestOption> options) {
        super(requestType, client, options);
    }
}
