package unnamed;

import com.microsoft.graph.requests.BookingCustomerBaseCollectionPage;
import com.microsoft.graph.requests.BookingCustomerBaseCollectionResponse;

import java.util.List;

/**
 * The collection request for {@link BookingCustomerBaseCollectionPage}
 */
public class BookingCustomerBaseCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * Creates the collection request for {@link BookingCustomerBaseCollectionPage}
     *
     * @param requestUrl the request URL
     * @param client the {@link GraphServiceClient} for the request
     * @param requestOptions the options for building the request
     */
    public BookingCustomerBaseCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Hands the response, page and builder types to the base request, which uses them for this
        // collection.
        super(requestUrl, client, requestOptions, BookingCustomerBaseCollectionResponse.class, BookingCustomerBaseCollectionPage.class, BookingCustomerBaseCollectionBuilder.class);
    }

}
