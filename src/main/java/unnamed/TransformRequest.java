/*
 * Collection request that passes the URL, client and field declarations to SchemaBase, along with
 * TransformCollectionResponse and TransformCollectionPage as its response and page classes.
 */
package unnamed;

import java.util.List;

public class TransformRequest extends SchemaBase {

    public TransformRequest(final String requestUrl, final GraphServiceClient client,
            final List<? extends FieldDescriptor> fieldDeclarations) {
        super(requestUrl, client, fieldDeclarations, TransformCollectionResponse.class, TransformCollectionPage.class);
    }
}
