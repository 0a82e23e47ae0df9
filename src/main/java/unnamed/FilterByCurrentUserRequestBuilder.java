/*
 * Request builder for the filter-by-current-user call. The second constructor turns the optional
 * "on" parameter into a CategoryItem kept in the inherited items list. build then copies every
 * stored item onto the request the superclass creates.
 */
package unnamed;

import com.microsoft.graph.models.AccessReviewInstanceFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.List;

public class FilterByCurrentUserRequestBuilder extends AbstractCollectingSpec
{
    public FilterByCurrentUserRequestBuilder(String requestUrl, RequestClient client, List<? extends ApiOption> list) {
        super(requestUrl, client, list, FilterByCurrentUserRequestBuilder.class, FilterByCurrentUserRequest.class);
    }

    public FilterByCurrentUserRequestBuilder(String requestUrl, RequestClient client, List<? extends ApiOption> list, FilterByCurrentUserParams params) {
        super(requestUrl, client, list, FilterByCurrentUserRequestBuilder.class, FilterByCurrentUserRequest.class);
        // Null params leave items as the superclass set it. Non-null params with a null on still
        // replace it with an empty list.
        if (params != null) {
            ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
            final AccessReviewInstanceFilterByCurrentUserOptions on = params.on;
            if (on != null) {
                items.add(new CategoryItem("on", on));
            }
            this.items = items;
        }
    }

    @Override
    public final CollectionRequestBuilder2 build(List list) {
        final CollectionRequestBuilder2 request = (FilterByCurrentUserRequest)super.build(list);
        final ArrayList items = this.items;
        // With no stored items, the request is returned without extra options.
        if (items != null) {
            for (CategoryItem item : (ArrayList<CategoryItem>)items) {
                request.addOption(item);
            }
        }
        return request;
    }
}
