/*
 * Passes its URL, client and options unchanged to RequestBase, adding nothing.
 */
package unnamed;

import java.util.List;

public class NamedListJob extends RequestBase {
	public NamedListJob(String requestUrl, ServiceClient client, List<? extends RequestParameter> options) {
		super(requestUrl, client, options);
	}
}
