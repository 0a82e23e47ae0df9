package unnamed;

import com.microsoft.graph.requests.ServiceUpdateMessageCollectionPage;
import com.microsoft.graph.requests.ServiceUpdateMessageCollectionResponse;

import java.util.List;

/**
 * The class for the ServiceUpdateMessage Collection Request Builder.
 */
public class ServiceUpdateMessageCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the ServiceUpdateMessage collection
     *
     * @param requestUrl the request URL
     * @param client     the service client
     * @param requestOptions the options for this request
     */
    public ServiceUpdateMessageCollectionRequestBuilder(String requestUrl, ServiceClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, ServiceUpdateMessageCollectionResponse.class, ServiceUpdateMessageCollectionPage.class, ServiceUpdateMessageCollectionRequest.class);
    }
}
