/*
 * A request type that passes its URL, client and options unchanged to the RequestBase constructor.
 */
package unnamed;

import java.util.List;

public class RequestBuilder extends RequestBase {
    public RequestBuilder(final String requestUrl,
                                    final BaseClient client,
                                    final List<? extends Option> options) {
        super(requestUrl, client, options);
    }
}
