/*
 * Request type that adds nothing to ClientRequest and passes its constructor arguments straight
 * through.
 */
package unnamed;

import java.util.List;

public class NamedItemList extends ClientRequest {

	public NamedItemList(String requestUrl, RequestClient client,
			List<? extends RequestOption> requestOptions) {
		super(requestUrl, client, requestOptions);
	}

}
