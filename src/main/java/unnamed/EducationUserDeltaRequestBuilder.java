/*
 * Builds paged delta requests for education users by handing the URL, client and options to
 * PagedCollectionRequest, along with the response, page and next-page request builder classes it
 * should produce.
 */
package unnamed;

import com.microsoft.graph.requests.EducationUserDeltaCollectionPage;
import com.microsoft.graph.requests.EducationUserDeltaCollectionResponse;

import java.util.List;

public class EducationUserDeltaRequestBuilder extends PagedCollectionRequest
{
    public EducationUserDeltaRequestBuilder(final String requestUrl, final RequestClient client, final List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options, EducationUserDeltaCollectionResponse.class, EducationUserDeltaCollectionPage.class, EducationUserDeltaPageRequestBuilder.class);
    }
}
