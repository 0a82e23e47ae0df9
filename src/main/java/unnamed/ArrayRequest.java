/*
 * Request type that passes its URL, client and option entries straight to GraphRequestBase and
 * adds nothing.
 */
package unnamed;

import java.util.List;

public class ArrayRequest extends GraphRequestBase {

    public ArrayRequest(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
