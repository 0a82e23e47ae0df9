/*
 * A request that keeps its URL, client and options in BaseRequest and turns them, together with
 * extra options passed through buildOptions, into a ContentRequestBuilder.
 */
package unnamed;

import java.util.List;

public class DriveItemContentRequest extends BaseRequest {
    public DriveItemContentRequest(String requestUrl, BaseClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }

    public final ContentRequestBuilder buildWithOperators(final RequestOption... requestOptions) {
        return new ContentRequestBuilder((String) this.requestUrl, (BaseClient) this.client, buildOptions(requestOptions));
    }
}
