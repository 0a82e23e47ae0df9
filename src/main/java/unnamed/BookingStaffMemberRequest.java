package unnamed;

import com.microsoft.graph.requests.BookingStaffMemberBaseCollectionPage;
import com.microsoft.graph.requests.BookingStaffMemberBaseCollectionResponse;

import java.util.List;

/**
 * The request for this collection of BookingStaffMemberBase
 */
public class BookingStaffMemberRequest extends CollectionRequestBuilder2 {
/**
 * The request for this collection of BookingStaffMemberBase
 *
 * @param requestUrl the request URL
 * @param client the service client
 * @param requestOptions the options for this request
 */
public BookingStaffMemberRequest(String requestUrl, ServiceClient client, List<? extends FieldDescriptor> requestOptions) {
    super(requestUrl, client, requestOptions, BookingStaffMemberBaseCollectionResponse.class, BookingStaffMemberBaseCollectionPage.class, StaffMemberCollectionRequestBuilder.class);
}

}
