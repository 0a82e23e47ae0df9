/*
 * Collection request for devices. The constructor forwards URL, client and options to
 * BaseDescriptor along with the device request builder and collection page classes.
 */
package unnamed;

import java.util.List;

public class DeviceCollectionRequest extends BaseDescriptor {
    public DeviceCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, DeviceRequestBuilder.class, DeviceCollectionPage.class);
    }
}
