/*
 * Request type that passes its URL, client and options straight to BaseRequest and adds no
 * behavior.
 */
package unnamed;

import java.util.List;

public class GenericCollectionRequestBuilder5 extends BaseRequest {
	public GenericCollectionRequestBuilder5(final String requestUrl, final BaseClient client, final List<? extends Option> requestOptions) {
		super(requestUrl, client, requestOptions);
	}
}
