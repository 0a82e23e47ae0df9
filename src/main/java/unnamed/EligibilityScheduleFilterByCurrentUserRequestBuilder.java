/*
 * Request builder for a filter-by-current-user call on eligibility schedules. It turns the
 * optional "on" parameter into a request option: the parameter-set constructor stores it in items,
 * and buildRequest copies items onto each request it builds.
 */
package unnamed;

import com.microsoft.graph.models.EligibilityScheduleFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.List;

public class EligibilityScheduleFilterByCurrentUserRequestBuilder extends AbstractCollectingSpec {

    public EligibilityScheduleFilterByCurrentUserRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, EligibilityScheduleFilterByCurrentUserRequestBuilder.class, EligibilityScheduleFilterByCurrentUserRequest.class);
    }

    public EligibilityScheduleFilterByCurrentUserRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions, EligibilityScheduleFilterByCurrentUserParameterSet parameters) {
        super(requestUrl, client, requestOptions, EligibilityScheduleFilterByCurrentUserRequestBuilder.class, EligibilityScheduleFilterByCurrentUserRequest.class);
        // A null parameter set leaves items as the base set it. A set without on produces an empty
        // list, so no option is added.
        if (parameters != null) {
            ArrayList userScheduleCollection = new ArrayList();
            EligibilityScheduleFilterByCurrentUserOptions on = parameters.on;
            if (on != null) {
                userScheduleCollection.add(new CategoryItem("on", on));
            }
            super.items = userScheduleCollection;
        }
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(List items) {
        // The base builds the request first, and each stored CategoryItem is then added as an
        // option, so on=X becomes an option named "on".
        CollectionRequestBuilder2 request = (EligibilityScheduleFilterByCurrentUserRequest) super.buildRequest(items);
        if (this.items != null) {
            for (CategoryItem item : (ArrayList<CategoryItem>) this.items) {
                request.addOption(item);
            }
        }
        return request;
    }
}
