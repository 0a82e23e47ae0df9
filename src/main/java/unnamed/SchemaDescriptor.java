/*
 * Binds the shared request descriptor to SchemaResponse and SchemaPage, handing URL, client and
 * options unchanged to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class SchemaDescriptor extends BaseDescriptor {
    public SchemaDescriptor(final String requestUrl, final GraphServiceClient client, final List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions, SchemaResponse.class, SchemaPage.class);
    }
}
