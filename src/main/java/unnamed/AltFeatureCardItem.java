/*
 * Ties a BaseDescriptor to the m13 and k13 classes, forwarding the endpoint, client and descriptor
 * list unchanged.
 */
package unnamed;

import java.util.List;

public class AltFeatureCardItem extends BaseDescriptor {
    public AltFeatureCardItem(String endpoint, zz4 serviceClient, List<? extends qg7> descriptors) {
        super(endpoint, serviceClient, descriptors, m13.class, k13.class);
    }
}
