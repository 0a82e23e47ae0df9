package unnamed;

import com.microsoft.graph.requests.BookingBusinessGetStaffAvailabilityCollectionPage;
import com.microsoft.graph.requests.BookingBusinessGetStaffAvailabilityCollectionResponse;

import java.util.List;

/**
 * The class for the Staff Availability Collection Request Builder.
 */
public class StaffAvailabilityCollectionRequestBuilder extends CollectionRequestBuilder2 {

   /**
    * The StaffAvailabilityCollectionRequestBuilder constructor
    * @param requestUrl The request URL
    * @param client The service client
    * @param requestVarOptions Any query options for the request
    */
    public StaffAvailabilityCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends FieldDescriptor> requestVarOptions) {
        // The response class is deserialized from the service and wrapped as the page class; both
        // must describe the same item type or paging breaks.
        super(requestUrl, client, requestVarOptions, BookingBusinessGetStaffAvailabilityCollectionResponse.class, BookingBusinessGetStaffAvailabilityCollectionPage.class, ListRequestBuilder2.class);
    }
}
