/*
 * Another plain subclass of GraphRequestBase that forwards the URL, client and request options
 * unchanged and adds no behaviour.
 */
package unnamed;

import java.util.List;

public class BaseRequest2 extends GraphRequestBase {

    public BaseRequest2(final String requestUrl,
                        final GraphClient client,
                        final List<? extends RequestOptionEntry> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
