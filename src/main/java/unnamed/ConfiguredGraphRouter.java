/*
 * A BaseDescriptor for the given path, client and options, fixed to the PagedRequest and
 * GraphDestination types.
 */
package unnamed;

import java.util.List;

public class ConfiguredGraphRouter extends BaseDescriptor {
    public ConfiguredGraphRouter(String path, RequestClient serviceClient, List<? extends RequestOption> requestOptions) {
        super(path, serviceClient, requestOptions, PagedRequest.class, GraphDestination.class);
    }
}
