/*
 * Request builder that hands BaseDescriptor its URL, client and options together with
 * CollectionRequestBuilder8 and TermsAndConditionsAssignmentCollectionRequestBuilder as its two
 * class arguments.
 */
package unnamed;

import java.util.List;

public class ContentRequestBuilder extends BaseDescriptor {
    public ContentRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, CollectionRequestBuilder8.class, TermsAndConditionsAssignmentCollectionRequestBuilder.class);
    }
}
