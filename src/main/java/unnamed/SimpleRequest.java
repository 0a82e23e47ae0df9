/*
 * Request builder that only forwards its string, client and field list to RequestBuilderBase.
 */
package unnamed;

import java.util.List;

public class SimpleRequest extends RequestBuilderBase {
    public SimpleRequest(String str, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(str, graphClient, list);
    }
}
