package unnamed;

import com.microsoft.graph.requests.EducationClassCollectionPage;
import com.microsoft.graph.requests.EducationClassCollectionResponse;

import java.util.List;

/**
 * The class for the Education Class Collection Request.
 */
public class EducationClassCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for the Education Class Collection
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public EducationClassCollectionRequest(final String requestUrl, final ServiceClient client,
                                           final List<? extends RequestOption> requestOptions) {
        // The response, page and builder classes passed here bind this request to its Education
        // class collection types.
        super(requestUrl, client, requestOptions, EducationClassCollectionResponse.class, EducationClassCollectionPage.class, EducationClassCollectionBuilder.class);
    }
}
