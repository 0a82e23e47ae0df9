/*
 * Builder for a filter-by-current-user collection request. It passes its URL, client and options
 * to AbstractCollectingSpec together with its own class and FilterByCurrentUserCollectionRequest,
 * and can carry an "on" option into each request it creates.
 */
package unnamed;

import com.microsoft.graph.models.RoleAssignmentScheduleRequestFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.List;

public class FilterOptionRequest extends AbstractCollectingSpec {
    public FilterOptionRequest(String requestUrl2, GraphServiceClient client2, List<? extends Option> requestOptions2) {
        super(requestUrl2, client2, requestOptions2, FilterOptionRequest.class, FilterByCurrentUserCollectionRequest.class);
    }

    public FilterOptionRequest(String requestUrl2, GraphServiceClient client2, List<? extends Option> requestOptions2, CurrentUserFilterHolder filterHolder) {
        super(requestUrl2, client2, requestOptions2, FilterOptionRequest.class, FilterByCurrentUserCollectionRequest.class);
        // With a holder, items becomes a list that holds an "on" CategoryItem when options is set,
        // or an empty list otherwise; without a holder, items is left as the base set it.
        if (filterHolder != null) {
            ArrayList<CategoryItem> asOnCategory = new ArrayList<>();
            RoleAssignmentScheduleRequestFilterByCurrentUserOptions onOptions = filterHolder.options;
            if (onOptions != null) {
                asOnCategory.add(new CategoryItem("on", onOptions));
            }
            items = asOnCategory;
        }
    }

    @Override
    public final CollectionRequestBuilder create(List requestOptions) {
        // The base result is cast to FilterByCurrentUserCollectionRequest, and then every stored
        // item is added to it.
        CollectionRequestBuilder filterByCurrentUserCollectionRequest = (FilterByCurrentUserCollectionRequest) super.create(requestOptions);
        if (items != null) {
            for (CategoryItem item : (ArrayList<CategoryItem>) items) {
                filterByCurrentUserCollectionRequest.add(item);
            }
        }
        return filterByCurrentUserCollectionRequest;
    }
}
