/*
 * Request type that hands the URL, client and field declarations to BaseRequest and adds no
 * behavior of its own.
 */
package unnamed;

import java.util.List;

public class ImageRequest extends BaseRequest {

    public ImageRequest(final String requestUrl, final GraphServiceClient client,
            final List<? extends FieldDescriptor> fieldDeclarations) {
        super(requestUrl, client, fieldDeclarations);
    }
}
