/*
 * Graph request for a collection of attendance records. It only passes the URL, client and options
 * up, together with the response, page and builder classes that the base uses to type what it
 * returns.
 */
package unnamed;

import com.microsoft.graph.requests.AttendanceRecordCollectionPage;
import com.microsoft.graph.requests.AttendanceRecordCollectionResponse;

import java.util.List;

public class AttendanceRecordCollectionRequest extends CollectionRequestBuilder2 {

  public AttendanceRecordCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
    super(requestUrl, client, requestOptions, AttendanceRecordCollectionResponse.class, AttendanceRecordCollectionPage.class, ResourceCollectionRequestBuilder2.class);
  }
}
