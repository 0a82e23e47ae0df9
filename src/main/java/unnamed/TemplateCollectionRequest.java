package unnamed;

import com.microsoft.graph.requests.ApplicationTemplateCollectionPage;
import com.microsoft.graph.requests.ApplicationTemplateCollectionResponse;

import java.util.List;

/**
 * Collection request for application templates, mapped to the matching response, page and builder
 * classes.
 */
public class TemplateCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for the application templates collection
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public TemplateCollectionRequest(final String requestUrl,
                                     final ServiceClient client,
                                     final List<? extends RequestOption> requestOptions) {
        // The response, page and builder classes decide how results are parsed and paged.
        super(requestUrl, client, requestOptions, ApplicationTemplateCollectionResponse.class, ApplicationTemplateCollectionPage.class, TemplateCollectionBuilder.class);
    }
}
