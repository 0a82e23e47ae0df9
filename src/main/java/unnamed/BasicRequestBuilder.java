/*
 * Thin subclass of RequestBuilderBase that passes the request URL, client and options straight to
 * the parent constructor.
 */
package unnamed;

import java.util.List;

public class BasicRequestBuilder extends RequestBuilderBase {

    public BasicRequestBuilder(final String requestUrl,
                                          final ServiceClient client,
                                          final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
