package unnamed;

import com.microsoft.graph.requests.BookingServiceCollectionPage;
import com.microsoft.graph.requests.BookingServiceCollectionResponse;

import java.util.List;

/**
 * The request builder for the BookingService collection
 */
public class BookingServiceCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * Constructs the request builder
     * @param requestUrl The URL for the request builder
     * @param client     The client for the builder
     * @param options    The query options for the builder
     */
    public BookingServiceCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        // Supplies the response, page and request classes the base builder uses to type this
        // collection's requests and pages.
        super(requestUrl, client, options, BookingServiceCollectionResponse.class, BookingServiceCollectionPage.class, BookingServiceCollectionRequest.class);
    }
}
