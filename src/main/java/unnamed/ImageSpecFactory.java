/*
 * Builds image collection requests: both constructors hand SchemaBase the collection name, client
 * and options, together with this class and ImageCollectionRequest as the class arguments. The
 * four-argument form accepts an IdListHolder but passes SchemaBase the same arguments as the
 * three-argument form.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class ImageSpecFactory extends SchemaBase {
    public ImageSpecFactory(final String collectionName,
                            final GraphServiceClient client,
                            final List<? extends FieldDescriptor> requestOptions) {
        super(collectionName, client, requestOptions, ImageSpecFactory.class, ImageCollectionRequest.class);
    }

    public ImageSpecFactory(final String collectionName, final GraphServiceClient graphServiceClient, final List<? extends FieldDescriptor> requestOptions, final IdListHolder identityAccessor) {

        super(collectionName, graphServiceClient, requestOptions, ImageSpecFactory.class, ImageCollectionRequest.class);
    }
    @Override
    public final CollectionRequestBuilder2 buildRequest(final List requestOptions) {
        // The superclass result must be an ImageCollectionRequest, or the cast throws
        // ClassCastException; a null result passes the cast and then fails in requireNonNull.
        ImageCollectionRequest request = (ImageCollectionRequest) super.buildRequest(requestOptions);
        Objects.requireNonNull(request);
        return request;
    }
}
