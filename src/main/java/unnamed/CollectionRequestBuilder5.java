/*
 * Request builder that passes its URL, client and request options straight to RequestBuilderBase
 * and adds nothing of its own.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder5 extends RequestBuilderBase {
    public CollectionRequestBuilder5(String requestUrl, final ServiceClient client,
                                     final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
