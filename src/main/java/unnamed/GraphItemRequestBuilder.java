/*
 * Request builder that only forwards the URL, client and options to GraphRequestBuilderBase.
 */
package unnamed;

import java.util.List;

public class GraphItemRequestBuilder extends GraphRequestBuilderBase {

    public GraphItemRequestBuilder(final String requestUrl, final IBaseClient client, final List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
