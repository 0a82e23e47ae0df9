/*
 * Builds collection requests for one endpoint. Both constructors pass the same fixed builder and
 * request classes to the base, and buildRequest narrows the base result to v53.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder12 extends SchemaBase {
    public CollectionRequestBuilder12(
            String requestUrl,
            zz4 client,
            List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions, CollectionRequestBuilder12.class, v53.class);
    }

    // The parameter set is accepted but not used here.
    public CollectionRequestBuilder12(
            String requestUrl,
            zz4 client,
            List<? extends qg7> requestOptions,
            RequestParameterSet parameters) {
        super(requestUrl, client, requestOptions, CollectionRequestBuilder12.class, v53.class);
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(final List queryFieldList) {
        // The cast depends on the base creating an instance of the request class given to it,
        // v53.class; any other type would throw ClassCastException here.
        return (v53) super.buildRequest(queryFieldList);
    }
}
