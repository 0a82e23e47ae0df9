package unnamed;

import com.microsoft.graph.requests.PersonCollectionPage;
import com.microsoft.graph.requests.PersonCollectionResponse;

import java.util.List;

/**
 * The class for the Person Collection Mapping Request Builder2.
 */
public class PersonCollectionMapping extends CollectionRequestBuilder2 {

    /**
     * The request builder for Person Collection Mapping.
     *
     * @param requestURL     The request URL
     * @param client         The {@link GraphRequestClient} for the requests
     * @param requestOptions Options for this request
     */
    public PersonCollectionMapping(final String requestURL, final GraphRequestClient client,
                                   final List<? extends FieldDescriptor> requestOptions) {
        // Passes the response, page and request classes so the base can build typed requests and
        // pages for people.
        super(requestURL, client, requestOptions, PersonCollectionResponse.class, PersonCollectionPage.class, PersonCollectionRequest.class);
    }
}
