/*
 * Creates the collection request for education users. It hands the URL, client and options to
 * CollectionRequestBuilder2, together with the response, page and builder classes used to type the
 * results.
 */
package unnamed;

import com.microsoft.graph.requests.EducationUserCollectionPage;
import com.microsoft.graph.requests.EducationUserCollectionResponse;

import java.util.List;

/**
 * The class for the Education User Collection Request.
 */
public class EducationUserCollectionRequest extends CollectionRequestBuilder2 {

    public EducationUserCollectionRequest(final String requestUrl, final RequestClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, EducationUserCollectionResponse.class, EducationUserCollectionPage.class, EducationUserCollectionBuilder.class);
    }
}
