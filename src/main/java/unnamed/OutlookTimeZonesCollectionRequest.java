/*
 * Graph collection request for a user's supported Outlook time zones. It passes the URL, client
 * and options to the base class together with the response, page and builder classes used to
 * decode results and build the next page.
 */
package unnamed;

import com.microsoft.graph.requests.OutlookUserSupportedTimeZonesCollectionPage;
import com.microsoft.graph.requests.OutlookUserSupportedTimeZonesCollectionResponse;

import java.util.List;

public class OutlookTimeZonesCollectionRequest extends CollectionRequestBuilder2 {
    public OutlookTimeZonesCollectionRequest(final String requestUrl, final GraphClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, OutlookUserSupportedTimeZonesCollectionResponse.class, OutlookUserSupportedTimeZonesCollectionPage.class, OutlookTimeZonesCollectionRequestBuilder.class);
    }
}
