/*
 * Builds a Graph request whose results are typed by the ResponseType and
 * TemporaryAccessPassResponseInfo classes passed to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class ClassedRequest extends BaseDescriptor {
    public ClassedRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options, ResponseType.class, TemporaryAccessPassResponseInfo.class);
    }
}
