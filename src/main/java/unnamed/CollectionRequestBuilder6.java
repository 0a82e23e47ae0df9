/*
 * Collection request builder that passes its URL, client and options to the BaseRecordList
 * superclass unchanged.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder6 extends BaseRecordList {
    public CollectionRequestBuilder6(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
