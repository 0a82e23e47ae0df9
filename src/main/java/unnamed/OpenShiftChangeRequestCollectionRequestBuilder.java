package unnamed;

import com.microsoft.graph.requests.OpenShiftChangeRequestCollectionPage;
import com.microsoft.graph.requests.OpenShiftChangeRequestCollectionResponse;

import java.util.List;

/**
 * The class for the OpenShiftChangeRequest Collection Request Builder.
 */
public class OpenShiftChangeRequestCollectionRequestBuilder extends CollectionRequestBuilderBase {

    /**
     * The request builder for the OpenShiftChangeRequest collection
     *
     * @param requestUrl     the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public OpenShiftChangeRequestCollectionRequestBuilder(final String requestUrl,
                                                           final GraphServiceClient client,
                                                           final List<? extends FieldDescriptor> requestOptions) {
        // The response, page and item-builder classes are the only type information this
        // constructor hands the base class. Nothing else here fixes the element type.
        super(requestUrl, client, requestOptions, OpenShiftChangeRequestCollectionResponse.class, OpenShiftChangeRequestCollectionPage.class, OpenShiftChangeRequestItemBuilder.class);
    }
}
