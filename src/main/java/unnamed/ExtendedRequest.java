/*
 * A collection request that can carry a search query: the query becomes a "q" option stored in
 * items, and build copies each stored option into the builder made by the superclass. Both
 * constructors pass this class and ExtendedRequestBuilder as the request and builder types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ExtendedRequest extends AbstractCollectingSpec {
    public ExtendedRequest(String requestUrl, BaseClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, ExtendedRequest.class, ExtendedRequestBuilder.class);
    }

    public ExtendedRequest(String requestUrl, BaseClient client, List<? extends RequestOption> requestOptions, final QueryOptions spec) {
        super(requestUrl, client, requestOptions, ExtendedRequest.class, ExtendedRequestBuilder.class);
        // With no spec, the items set by the superclass are left alone; with a spec but no query,
        // items becomes an empty list.
        if (spec != null) {
            ArrayList<CategoryItem> options = new ArrayList<>();
            if (spec.query != null) {
                MathUtils.addQueryOption(options, "q", spec.query);
            }
            this.items = options;
        }
    }

    @Override
    public final CollectionRequestBuilder2 build(List list) {
        // The superclass builds from the list first, and the stored options are added after it.
        final CollectionRequestBuilder2 builder = (ExtendedRequestBuilder) super.build(list);
        if (this.items != null) {
            for (CategoryItem categoryItem : (ArrayList<CategoryItem>) this.items) {
                builder.addOption(categoryItem);
            }
        }
        return builder;
    }
}
