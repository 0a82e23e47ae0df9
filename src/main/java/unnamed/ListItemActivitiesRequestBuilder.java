/*
 * Fixes the response, page and CalendarViewRequest classes handed to the base collection builder;
 * the string, client and option list pass through unchanged.
 */
package unnamed;

import com.microsoft.graph.requests.ListItemGetActivitiesByIntervalCollectionPage;
import com.microsoft.graph.requests.ListItemGetActivitiesByIntervalCollectionResponse;

import java.util.List;

public class ListItemActivitiesRequestBuilder extends BaseCollectionRequestBuilder {
    public ListItemActivitiesRequestBuilder(String str, BaseClient baseClient, List<? extends RequestOption> list) {
        super(str, baseClient, list, ListItemGetActivitiesByIntervalCollectionResponse.class, ListItemGetActivitiesByIntervalCollectionPage.class, CalendarViewRequest.class);
    }
}
