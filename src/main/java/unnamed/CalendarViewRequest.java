package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Request builder for a function with startDateTime, endDateTime and interval parameters.
 */
public class CalendarViewRequest extends FunctionCollectionRequestBuilder {

    /**
     * Request builder for the function without parameters.
     *
     * @param requestUrl     The URL for the built request
     * @param client         The client to use for execution of the request
     * @param requestOptions The options for this request
     */
    public CalendarViewRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Without a parameter set, items stays as inherited and no function options are added.
        super(requestUrl, client, requestOptions, CalendarViewRequest.class, ListItemActivitiesRequestBuilder.class);
    }

    /**
     * Request builder for the function with the given parameters.
     *
     * @param requestUrl     The URL for the built request
     * @param client         The client to use for execution of the request
     * @param requestOptions The options for this request
     * @param requestBody    The function parameters, may be null
     */
    public CalendarViewRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions, final CalendarViewParameterSet requestBody) {
        super(requestUrl, client, requestOptions, CalendarViewRequest.class, ListItemActivitiesRequestBuilder.class);
        // A null body leaves items untouched; a non-null body always replaces items, even when
        // every field is null and the list ends up empty.
        if(requestBody != null) {
            final ArrayList requestOpts = new ArrayList<>();

            // Only non-null fields become options, so an omitted parameter is left out rather than
            // sent empty.
            if(requestBody.startDateTime != null) {
                QueryOptionHelper.addOption(requestOpts, "startDateTime", requestBody.startDateTime);
            }
            if(requestBody.endDateTime != null) {
                QueryOptionHelper.addOption(requestOpts, "endDateTime", requestBody.endDateTime);
            }
            if(requestBody.interval != null) {
                QueryOptionHelper.addOption(requestOpts, "interval", requestBody.interval);
            }
            // Stored here and applied to each request built by buildRequest.
            this.items = requestOpts;
        }
    }

    /**
     * Creates the request
     * @param requestOptions The options
     * @return the request
     */
    @Override
    public final CollectionRequestBuilder2 buildRequest(final List requestOptions) {
        // The built request must be a ListItemActivitiesRequestBuilder or this cast throws.
        CollectionRequestBuilder2 request = (ListItemActivitiesRequestBuilder) super.buildRequest(requestOptions);
        if (this.items != null) {
            // Every stored option is added again on each build, so each request gets the same
            // function parameters.
            for (CategoryItem anOption : (ArrayList<CategoryItem>) this.items) {
                request.addFunctionOption(anOption);
            }
        }
        return request;
    }

}
