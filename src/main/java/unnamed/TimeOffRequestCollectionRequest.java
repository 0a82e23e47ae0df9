/*
 * Graph collection request for time-off requests. It passes the URL, client and options to the
 * base class along with the response and page classes used to decode results and ProcessorChain as
 * the builder type.
 */
package unnamed;

import com.microsoft.graph.requests.TimeOffRequestCollectionPage;
import com.microsoft.graph.requests.TimeOffRequestCollectionResponse;

import java.util.List;

public class TimeOffRequestCollectionRequest extends CollectionRequestBuilder2 {
    public TimeOffRequestCollectionRequest(final String requestUrl, final GraphClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, TimeOffRequestCollectionResponse.class, TimeOffRequestCollectionPage.class, ProcessorChain.class);
    }
}
