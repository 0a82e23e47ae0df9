/*
 * Collection request builder for terms and conditions, handing the URL, client and options to
 * CollectionRequestBuilder2 with the matching response, page and item builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.TermsAndConditionsCollectionPage;
import com.microsoft.graph.requests.TermsAndConditionsCollectionResponse;

import java.util.List;

public class TermsAndConditionsCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public TermsAndConditionsCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, TermsAndConditionsCollectionResponse.class, TermsAndConditionsCollectionPage.class, TermsAndConditionsRequestBuilder.class);
    }
}
