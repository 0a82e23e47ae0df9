package unnamed;

import com.microsoft.graph.models.RoleEligibilityScheduleRequestFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The request builder for the Role Eligibility Schedule Request filter by current user function.
 */
public class RoleEligibilityRequest extends AbstractCollectingSpec {
    /**
     * The request builder for this collection of RoleEligibilitySchedule
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public RoleEligibilityRequest(String requestUrl, ServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, RoleEligibilityRequest.class, RoleEligibilityResponse.class);
    }

    /**
     * The request builder for this collection of RoleEligibilitySchedule with function options
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     * @param filterOptions  the filter options for this request
     */
    public RoleEligibilityRequest(String requestUrl, ServiceClient client, List<? extends FieldDescriptor> requestOptions, FilterOptions filterOptions) {
        super(requestUrl, client, requestOptions, RoleEligibilityRequest.class, RoleEligibilityResponse.class);
        if (filterOptions != null) {
            final ArrayList items = new ArrayList();
            final RoleEligibilityScheduleRequestFilterByCurrentUserOptions option = filterOptions.filterByCurrentUser;
            if (option != null) {
                items.add(new CategoryItem("on", option));
            }
            this.items = items;
        }
    }


    @Override
    public final CollectionRequestBuilder2 buildRequest(List requestOptions) {
        RoleEligibilityResponse request = (RoleEligibilityResponse) super.buildRequest(requestOptions);
        if (this.items != null) {
            for (CategoryItem item : (ArrayList<CategoryItem>) this.items) {
                request.addCategoryItem(item);
            }
        }
        return request;
    }
}
