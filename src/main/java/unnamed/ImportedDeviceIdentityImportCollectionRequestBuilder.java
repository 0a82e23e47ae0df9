package unnamed;

import com.microsoft.graph.requests.ImportedWindowsAutopilotDeviceIdentityImportCollectionPage;
import com.microsoft.graph.requests.ImportedWindowsAutopilotDeviceIdentityImportCollectionResponse;

import java.util.List;

/**
 * The request builder for the ImportedWindowsAutopilotDeviceIdentity collection support
 */
public class ImportedDeviceIdentityImportCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * Creates the request builder for the ImportedWindowsAutopilotDeviceIdentity collection support
     *
     * @param requestUrl The URL for the request
     * @param client     The {@link GraphServiceClient} client instance
     * @param requestOptions The request options for this request
     */
    public ImportedDeviceIdentityImportCollectionRequestBuilder(String requestUrl, final GraphServiceClient client, final List<? extends Option> requestOptions) {
        // Wires the response and page types for imported device identities so that the base
        // builder can turn each response into a page, and use
        // ImportedDeviceIdentityImportCollectionRequest as the request type for that collection.
        super(requestUrl, client, requestOptions, ImportedWindowsAutopilotDeviceIdentityImportCollectionResponse.class, ImportedWindowsAutopilotDeviceIdentityImportCollectionPage.class, ImportedDeviceIdentityImportCollectionRequest.class);
    }
}
