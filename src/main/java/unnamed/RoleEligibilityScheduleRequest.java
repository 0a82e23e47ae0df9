/*
 * Builds a collection request that can carry an "on" function option. The parameterized
 * constructor turns a non-null filterOptions value into a single stored option in items, and
 * buildRequest copies each stored option onto the request it gets from the base.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RoleEligibilityScheduleRequest extends AbstractCollectingSpec {

    public RoleEligibilityScheduleRequest(final String requestUrl, final ApiClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, RoleEligibilityScheduleRequest.class, FilterByCurrentUserRequest.class);
    }

    public RoleEligibilityScheduleRequest(final String requestUrl, final ApiClient client, final List<? extends RequestOption> requestOptions, final FilterOptionsHolder requestParams) {
        super(requestUrl, client, requestOptions, RoleEligibilityScheduleRequest.class, FilterByCurrentUserRequest.class);
        // With null requestParams, items keeps whatever the base set; a null filterOptions stores
        // an empty list, so no option is added.
        if(requestParams != null) {
            final ArrayList<CategoryItem> functionOptions = new ArrayList<>();
            if(requestParams.filterOptions != null) {
                functionOptions.add(new CategoryItem("on", requestParams.filterOptions));
            }
            this.items = functionOptions;
        }
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(final List requestOptions) {
        // The cast relies on the base building the FilterByCurrentUserRequest class that was
        // passed to super.
        final FilterByCurrentUserRequest requestBuilder = (FilterByCurrentUserRequest)super.buildRequest(requestOptions);
        if(this.items != null) {
            for (final CategoryItem item : (ArrayList<CategoryItem>) this.items)
                requestBuilder.addFunctionOption(item);
        }
        return requestBuilder;
    }
}
