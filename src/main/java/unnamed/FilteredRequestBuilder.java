/*
 * Builds a collection request that can carry an "on" filter. The four-argument constructor turns
 * the optional filter options into query items kept in items, and buildRequest attaches each
 * stored item as an option to the request made by the superclass.
 */
package unnamed;

import com.microsoft.graph.models.EligibilityScheduleRequestFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.List;

public class FilteredRequestBuilder extends AbstractCollectingSpec {
    public FilteredRequestBuilder(String requestUrlWithAdditionalSegment, final RequestClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrlWithAdditionalSegment, client, requestOptions, FilteredRequestBuilder.class, FilteredRequest.class);
    }

    public FilteredRequestBuilder(String requestUrlWithAdditionalSegment, final RequestClient client, final List<? extends FieldDescriptor> requestOptions, final FilterOptions filterOptions) {
        super(requestUrlWithAdditionalSegment, client, requestOptions, FilteredRequestBuilder.class, FilteredRequest.class);
        // With null filter options, items is left as the superclass set it.
        if (filterOptions != null) {
            final ArrayList<CategoryItem> list = new ArrayList<>();
            final EligibilityScheduleRequestFilterByCurrentUserOptions filterByCurrentUserOnQueryOption = filterOptions.filterByCurrentUserOn;
            if (filterByCurrentUserOnQueryOption != null) {
                list.add(new CategoryItem("on", filterByCurrentUserOnQueryOption));
            }
            // The list replaces items even when empty, which happens when filterByCurrentUserOn is
            // null.
            this.items = list;
        }
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(final List requestOptions) {
        // The superclass is expected to build a FilteredRequest, since FilteredRequest.class is
        // passed to it, so the cast relies on that.
        final CollectionRequestBuilder2 request = (FilteredRequest) super.buildRequest(requestOptions);
        final ArrayList list = this.items;
        // A null items list means no extra options are added.
        if (list != null) {
            for (final Object next : list) {
                request.addOption((CategoryItem) next);
            }
        }
        return request;
    }
}
