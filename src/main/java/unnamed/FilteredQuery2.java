/*
 * Builds a collection request for a URL and client, optionally with extra query options. The
 * second constructor turns a non-null currentUserOptions into an "on" CategoryItem and stores it
 * in items. buildRequest asks the superclass for a builder, then adds each stored item to it as an
 * option.
 */
package unnamed;

import com.microsoft.graph.models.RoleAssignmentScheduleInstanceFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.List;

public class FilteredQuery2 extends AbstractCollectingSpec {
    public FilteredQuery2(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options, FilteredQuery2.class, FilteredQueryBuilder.class);
    }

    public FilteredQuery2(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options, FilterOptions filterOptions) {
        super(requestUrl, client, options, FilteredQuery2.class, FilteredQueryBuilder.class);
        // With null filterOptions, this constructor does not assign items.
        if (filterOptions != null) {
            ArrayList<Object> items = new ArrayList();
            RoleAssignmentScheduleInstanceFilterByCurrentUserOptions on = filterOptions.currentUserOptions;
            if (on != null) {
                items.add(new CategoryItem("on", on));
            }

            // The list is empty, not null, when filterOptions is present but currentUserOptions is
            // null.
            this.items = items;
        }
    }


    @Override
    public final CollectionRequestBuilder2 buildRequest(List newOptions) {
        // The cast relies on the superclass building a FilteredQueryBuilder, the class passed to
        // it by both constructors.
        CollectionRequestBuilder2 builder = (FilteredQueryBuilder) super.buildRequest(newOptions);
        ArrayList<CategoryItem> inactiveItems = this.items;
        // A null items list adds no options, and the builder is returned as the superclass made
        // it.
        if (inactiveItems != null) {
            for (CategoryItem item : inactiveItems) {
                builder.addOption(item);
            }
        }
        return builder;
    }
}
