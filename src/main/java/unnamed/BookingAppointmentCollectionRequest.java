package unnamed;

import com.microsoft.graph.requests.BookingAppointmentCollectionPage;
import com.microsoft.graph.requests.BookingAppointmentCollectionResponse;

import java.util.List;

/**
 * The class for the Booking Appointment Collection Request.
 */
public class BookingAppointmentCollectionRequest extends CollectionRequestBuilder {

    /**
     * The request for the Booking Appointment
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public BookingAppointmentCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends Option> requestOptions) {
        // Fixes the response, page and with-references page types for this collection. All three
        // must match the Booking Appointment entity.
        super(requestUrl, client, requestOptions, BookingAppointmentCollectionResponse.class, BookingAppointmentCollectionPage.class, BookingAppointmentCollectionWithReferencesPage.class);
    }
}
