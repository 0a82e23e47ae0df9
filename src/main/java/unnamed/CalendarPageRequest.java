/*
 * Pages through calendar collection results by binding the shared paged-request logic to the
 * calendar response, page and page-builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.CalendarCollectionPage;
import com.microsoft.graph.requests.CalendarCollectionResponse;

import java.util.List;

public class CalendarPageRequest extends PagedCollectionRequest {

    public CalendarPageRequest(final String requestUrl, final RequestClient client, final List<? extends RequestSetting> requestOptions) {
        // The base class receives these three classes, while the URL, client and options pass
        // through unchanged.
        super(requestUrl, client, requestOptions, CalendarCollectionResponse.class, CalendarCollectionPage.class, CalendarPageBuilder.class);
    }
}
