package unnamed;

import com.microsoft.graph.requests.AttachmentCollectionPage;
import com.microsoft.graph.requests.AttachmentCollectionResponse;

import java.util.List;

/**
 * The request builder for the Attachments collection support
 */
public class AttachmentCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * Creates the request builder for the Attachment collection support
     *
     * @param requestUrl The URL for the request
     * @param client     The {@link GraphServiceClient} client instance
     * @param requestOptions The request options for this request
     */
    public AttachmentCollectionRequestBuilder(String requestUrl, final GraphServiceClient client, final List<? extends Option> requestOptions) {
        // Pages of attachments are built from AttachmentCollectionResponse into
        // AttachmentCollectionPage, with ListRequest2 used as the request type.
        super(requestUrl, client, requestOptions, AttachmentCollectionResponse.class, AttachmentCollectionPage.class, ListRequest2.class);
    }

}
