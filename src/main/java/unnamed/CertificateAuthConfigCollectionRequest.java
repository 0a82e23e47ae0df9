/*
 * Defines the collection request for certificate-based auth configurations. The constructor passes
 * its string, client and field list to the base class, along with the matching response, page and
 * builder types.
 */
package unnamed;

import com.microsoft.graph.requests.CertificateBasedAuthConfigurationCollectionPage;
import com.microsoft.graph.requests.CertificateBasedAuthConfigurationCollectionResponse;

import java.util.List;

public class CertificateAuthConfigCollectionRequest extends CollectionRequestBuilder2 {
    public CertificateAuthConfigCollectionRequest(String str, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(str, graphClient, list, CertificateBasedAuthConfigurationCollectionResponse.class, CertificateBasedAuthConfigurationCollectionPage.class, CertificateAuthConfigBuilder.class);
    }
}
