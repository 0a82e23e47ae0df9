/*
 * Request builder that passes its URL, client and options to SchemaBase together with the
 * ItemListRequest and ItemListEntryRequestBuilder classes.
 */
package unnamed;

import java.util.List;

public class ItemListRequestBuilder extends SchemaBase {
    public ItemListRequestBuilder(String requestUrl, GraphClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, ItemListRequest.class, ItemListEntryRequestBuilder.class);
    }
}
