/*
 * Builds a paged place collection request by passing the URL, client and options to
 * CollectionRequestBuilder2 together with the place response, page and builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.PlaceCollectionPage;
import com.microsoft.graph.requests.PlaceCollectionResponse;

import java.util.List;

public class PlaceQueryRequest extends CollectionRequestBuilder2
{
    public PlaceQueryRequest(final String url, final ServiceClient client, final List<? extends FieldDescriptor> args)
    {
        super(url, client, args, PlaceCollectionResponse.class, PlaceCollectionPage.class, PlaceQueryBuilder.class);
    }
}
