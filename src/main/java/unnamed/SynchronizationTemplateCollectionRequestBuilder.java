package unnamed;

import com.microsoft.graph.requests.SynchronizationTemplateCollectionPage;
import com.microsoft.graph.requests.SynchronizationTemplateCollectionResponse;

import java.util.List;

/**
 * The class for the Synchronization Template Collection Request Builder.
 */
public class SynchronizationTemplateCollectionRequestBuilder extends BaseCollectionRequestBuilder {

    /**
     * The request builder for this collection of SynchronizationTemplate
     * @param requestUrl     the request URL
     * @param client     the {@link BaseClient} for the request
     * @param requestOptions the options for this request
     */
    public SynchronizationTemplateCollectionRequestBuilder(
            final String requestUrl,
            final BaseClient client,
            final List<? extends RequestOption> requestOptions){
        // Binds this builder to the SynchronizationTemplate collection response and page types,
        // and to SynchronizationTemplateRequestBuilder for single items.
        super(requestUrl, client, requestOptions, SynchronizationTemplateCollectionResponse.class, SynchronizationTemplateCollectionPage.class, SynchronizationTemplateRequestBuilder.class);
    }

}
