/*
 * Binds the base item collection builder to CollectionRequest and CollectionPage, passing string,
 * client and options through.
 */
package unnamed;

import java.util.List;

public class PagedCollectionRequestBuilder extends BaseItemCollectionRequestBuilder {
    public PagedCollectionRequestBuilder(String str, BaseClient baseClient, List<? extends RequestOption> list) {
        super(str, baseClient, list, CollectionRequest.class, CollectionPage.class);
    }
}
