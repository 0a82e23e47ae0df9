/*
 * Request builder that ties a URL, a client and options to the entity collection response and page
 * classes.
 */
package unnamed;

import java.util.List;

public class SerializerFactory extends BaseDescriptor {
    public SerializerFactory(String requestUrl, ServiceClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, EntityCollectionResponse.class, EntityCollectionPage.class);
    }
}
