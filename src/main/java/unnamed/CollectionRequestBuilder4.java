/*
 * Binds the base item collection builder to ItemResponse and ItemPage, passing string, client and
 * options through.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder4 extends BaseItemCollectionRequestBuilder {
    public CollectionRequestBuilder4(String str, BaseClient baseClient, List<? extends RequestOption> list) {
        super(str, baseClient, list, ItemResponse.class, ItemPage.class);
    }
}
