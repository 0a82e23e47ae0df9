/*
 * Adds no behavior: passes URL, client and options to BaseDescriptor with the ExpressionList and
 * GraphEntityRequest class tokens.
 */
package unnamed;

import java.util.List;

public class GraphEntityRequestBuilder extends BaseDescriptor
{
    public GraphEntityRequestBuilder(String requestUrl, RequestClient client, List<? extends ApiOption> list) {
        super(requestUrl, client, list, ExpressionList.class, GraphEntityRequest.class);
    }
}
