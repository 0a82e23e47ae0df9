/*
 * Collection request for landing pages. It passes the URL, client and options to the collection
 * base class along with the landing page response, page and request-builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.LandingPageCollectionPage;
import com.microsoft.graph.requests.LandingPageCollectionResponse;

import java.util.List;

public class LandingPageCollectionRequest extends CollectionRequestBase {
    public LandingPageCollectionRequest(String requestUrl, ServiceClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, LandingPageCollectionResponse.class, LandingPageCollectionPage.class, LandingPageRequestBuilder.class);
    }
}
