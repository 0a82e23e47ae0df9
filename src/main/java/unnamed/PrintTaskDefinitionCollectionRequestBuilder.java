package unnamed;

import com.microsoft.graph.requests.PrintTaskDefinitionCollectionPage;
import com.microsoft.graph.requests.PrintTaskDefinitionCollectionResponse;

import java.util.List;

/**
 * The Print Task Definitions Collection Request Builder.
 */
public class PrintTaskDefinitionCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Print Task Definitions Collection
     *
     * @param requestUrl The request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public PrintTaskDefinitionCollectionRequestBuilder(final String requestUrl, final zz4 client, final List<? extends qg7> requestOptions) {
        // The superclass builds responses and pages of these types, and its item builder is ka8.
        super(requestUrl, client, requestOptions, PrintTaskDefinitionCollectionResponse.class, PrintTaskDefinitionCollectionPage.class, ka8.class);
    }
}
