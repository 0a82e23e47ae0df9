/*
 * Request type with no behavior of its own beyond the RequestBase constructor.
 */
package unnamed;

import java.util.List;

public class NamedListTask extends RequestBase {
	public NamedListTask(String requestUrl, ServiceClient client, List<? extends RequestParameter> options) {
		super(requestUrl, client, options);
	}
}
