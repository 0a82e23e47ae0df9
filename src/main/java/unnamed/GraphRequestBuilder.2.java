/*
 * Request builder that hands its URL, client and option list unchanged to RequestBuilderBase.
 */
package unnamed;

import java.util.List;

public class GraphRequestBuilder extends RequestBuilderBase {

    public GraphRequestBuilder(final String requestUrl, final BaseGraphClient graphClient, final List<? extends FieldDescriptor> list) {
        super(requestUrl, graphClient, list);
    }
}
