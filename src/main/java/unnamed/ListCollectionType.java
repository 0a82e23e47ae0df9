/*
 * Forwards the path, client and option list to BaseDescriptor with the certificate-based auth
 * configuration response and request builder classes.
 */
package unnamed;

import java.util.List;

public class ListCollectionType extends BaseDescriptor {
    public ListCollectionType(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, CertificateBasedAuthConfigurationCollectionResponse.class, CertificateBasedAuthConfigurationCollectionRequestBuilder.class);
    }
}
