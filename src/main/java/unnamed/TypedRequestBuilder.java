/*
 * A collection request builder that forwards URL, client and options, and fixes the response and
 * page types to ItemCollectionResponse and ItemCollectionPage.
 */
package unnamed;

import java.util.List;

public class TypedRequestBuilder extends BaseItemCollectionRequestBuilder {
    public TypedRequestBuilder(final String requestUrl,
                               final BaseClient client,
                               final List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions, ItemCollectionResponse.class, ItemCollectionPage.class);
    }
}
