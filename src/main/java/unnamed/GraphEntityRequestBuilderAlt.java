/*
 * Adds no behavior: passes URL, client and options to BaseDescriptor with the
 * ModernCollectionRequest and GraphEntityRequestAlt class tokens.
 */
package unnamed;

import java.util.List;

public class GraphEntityRequestBuilderAlt extends BaseDescriptor
{
    public GraphEntityRequestBuilderAlt(String requestUrl, RequestClient client, List<? extends ApiOption> list) {
        super(requestUrl, client, list, ModernCollectionRequest.class, GraphEntityRequestAlt.class);
    }
}
