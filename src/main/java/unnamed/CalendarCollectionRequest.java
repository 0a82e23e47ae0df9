/*
 * Collection request for calendars: hands the URL, the options and the calendar response, page and
 * builder classes to the shared base collection request.
 */
package unnamed;

import com.microsoft.graph.requests.CalendarCollectionPage;
import com.microsoft.graph.requests.CalendarCollectionResponse;

import java.util.List;

public class CalendarCollectionRequest extends BaseCollectionRequest {
    public CalendarCollectionRequest(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list, CalendarCollectionResponse.class, CalendarCollectionPage.class, CalendarRequestBuilder.class);
    }
}
