/*
 * Builds delta-query collection requests for directory objects by passing the URL, client and
 * options to DeltaCollectionRequestBuilder together with the directory-object response, page and
 * request classes.
 */
package unnamed;

import com.microsoft.graph.requests.DirectoryObjectDeltaCollectionPage;
import com.microsoft.graph.requests.DirectoryObjectDeltaCollectionResponse;

import java.util.List;

public class DirectoryObjectDeltaCollectionRequestBuilder extends DeltaCollectionRequestBuilder {

    public DirectoryObjectDeltaCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, DirectoryObjectDeltaCollectionResponse.class, DirectoryObjectDeltaCollectionPage.class, DirectoryObjectDeltaCollectionRequest.class);
    }

}
