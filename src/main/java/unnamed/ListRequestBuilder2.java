/*
 * Request builder that passes its own class and ListCollectionRequest to the base as type tokens.
 * buildRequest casts the base's result back to ListCollectionRequest.
 */
package unnamed;

import java.util.List;

public class ListRequestBuilder2 extends SchemaBase {
    public ListRequestBuilder2(String requestUrl, ApiClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ListRequestBuilder2.class, ListCollectionRequest.class);
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(List requestOptions) {
        ListCollectionRequest request = (ListCollectionRequest)super.buildRequest(requestOptions);
        // getClass acts only as a null check, so a null request throws NullPointerException here.
        request.getClass();
        return request;
    }

    /**
     * The trailing options argument is not used and only gives a distinct constructor signature.
     */
    public ListRequestBuilder2(String requestUrl, ApiClient client, List<? extends FieldDescriptor> options, ListRequestOptions ignored) {
        super(requestUrl, client, options, ListRequestBuilder2.class, ListCollectionRequest.class);
    }
}
