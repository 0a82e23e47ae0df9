/*
 * Contact collection request builder: passes URL, Graph client and options to
 * CollectionRequestBuilder2 with the response, page and per-item request classes to use.
 */
package unnamed;

import com.microsoft.graph.requests.ContactCollectionPage;
import com.microsoft.graph.requests.ContactCollectionResponse;

import java.util.List;

public class ContactCollectionRequestBuilder extends CollectionRequestBuilder2 {

    public ContactCollectionRequestBuilder(String requestUrl, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, graphServiceClient, requestOptions, ContactCollectionResponse.class, ContactCollectionPage.class, ContactRequest.class);
    }
}
