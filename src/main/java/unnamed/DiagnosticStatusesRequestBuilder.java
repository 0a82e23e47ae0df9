package unnamed;

import com.microsoft.graph.requests.UserGetManagedAppDiagnosticStatusesCollectionPage;
import com.microsoft.graph.requests.UserGetManagedAppDiagnosticStatusesCollectionResponse;

import java.util.List;

/**
 * The class for the Diagnostic Statuses Request Builder.
 */
public class DiagnosticStatusesRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Diagnostic Statuses
     *
     * @param requestUrl     The URL to use to build the request
     * @param client         The service client for requests to be sent through
     * @param requestOptions A list of options for the request
     */
    public DiagnosticStatusesRequestBuilder(String requestUrl, zz4 client, List<? extends FieldDescriptor> requestOptions) {
        // The response, page and CallableSpec class tokens are passed in the order the base
        // constructor declares them, so reordering them hands the base different types.
        super(requestUrl, client, requestOptions, UserGetManagedAppDiagnosticStatusesCollectionResponse.class, UserGetManagedAppDiagnosticStatusesCollectionPage.class, CallableSpec.class);
    }
}
