/*
 * Sets up a collection request builder for data policy operations by handing the URL, client and
 * options to the superclass together with the response, page and builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.DataPolicyOperationCollectionPage;
import com.microsoft.graph.requests.DataPolicyOperationCollectionResponse;

import java.util.List;

public class DataPolicyOperationListRequest extends CollectionRequestBuilder2 {
    public DataPolicyOperationListRequest(final String ctpRequestUrl,
                                          final RequestClient ctpClient,
                                          final List<? extends RequestOption> ctpRequestOptions) {
        super(ctpRequestUrl, ctpClient, ctpRequestOptions, DataPolicyOperationCollectionResponse.class, DataPolicyOperationCollectionPage.class, DataPolicyOperationListBuilder.class);
    }
}
