/*
 * A BaseDescriptor for the given path, client and options, fixed to the PageScreen and
 * PageDestination types.
 */
package unnamed;

import java.util.List;

public class ConfiguredPageRouter extends BaseDescriptor {
    public ConfiguredPageRouter(String path, RequestClient serviceClient, List<? extends RequestOption> requestOptions) {
        super(path, serviceClient, requestOptions, PageScreen.class, PageDestination.class);
    }
}
