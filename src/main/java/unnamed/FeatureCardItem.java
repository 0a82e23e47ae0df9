package unnamed;

import java.util.List;

/**
 * Descriptor bound to the m0a and k0a types.
 */
public class FeatureCardItem extends BaseDescriptor {
    public FeatureCardItem(String endpoint, zz4 serviceClient, List<? extends qg7> descriptors) {
        super(endpoint, serviceClient, descriptors, m0a.class, k0a.class);
    }
}
