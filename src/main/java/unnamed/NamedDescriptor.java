/*
 * Passes its location, request URL target and configured options unchanged to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class NamedDescriptor extends BaseDescriptor {
    public NamedDescriptor(
            String location,
            RequestUrl target,
            List<? extends RequestOption> configured) {
        super(location, target, configured);
    }
}
