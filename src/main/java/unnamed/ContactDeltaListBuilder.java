package unnamed;

import com.microsoft.graph.requests.ContactDeltaCollectionPage;
import com.microsoft.graph.requests.ContactDeltaCollectionResponse;

import java.util.List;

/**
 * The request builder for a contact delta collection response.
 */
public class ContactDeltaListBuilder extends DeltaRequestBase {

    /**
     * Instantiates a new ContactDeltaListBuilder.
     *
     * @param requestUrl The request URL
     * @param client The service client
     * @param requestOptions the options for this request.
     */
    public ContactDeltaListBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOptionEntry> requestOptions) {
        // Binds the delta base builder to the contact delta response, page and request types.
        // Nothing else is added.
        super(requestUrl, client, requestOptions, ContactDeltaCollectionResponse.class, ContactDeltaCollectionPage.class, ContactDeltaListRequest.class);
    }
}
