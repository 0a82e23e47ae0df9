/*
 * Builds the collection request for booking currencies by passing the URL, client and options to
 * the generic base, together with the response, page and builder types that tie that base to this
 * collection.
 */
package unnamed;

import com.microsoft.graph.requests.BookingCurrencyCollectionPage;
import com.microsoft.graph.requests.BookingCurrencyCollectionResponse;
import com.microsoft.graph.requests.BookingCurrencyCollectionRequestBuilder;

import java.util.List;

public class BookingCurrencyCollectionRequest extends CollectionRequestBuilder2 {

    public BookingCurrencyCollectionRequest(final String requestUrl, final ApiClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, BookingCurrencyCollectionResponse.class, BookingCurrencyCollectionPage.class, BookingCurrencyCollectionRequestBuilder.class);
    }
}
