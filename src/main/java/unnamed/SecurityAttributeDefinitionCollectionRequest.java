/*
 * Binds a collection request to the custom security attribute definition types. The constructor
 * passes the request URL, client and options to CollectionRequestBuilder2, together with the
 * response class, the page class and the matching request builder class.
 */
package unnamed;

import com.microsoft.graph.requests.CustomSecurityAttributeDefinitionCollectionPage;
import com.microsoft.graph.requests.CustomSecurityAttributeDefinitionCollectionResponse;

import java.util.List;

public class SecurityAttributeDefinitionCollectionRequest extends CollectionRequestBuilder2 {
    public SecurityAttributeDefinitionCollectionRequest(String requestUrl, BaseGraphClient client, List<? extends FieldDescriptor> descOption) {
        super(requestUrl, client, descOption, CustomSecurityAttributeDefinitionCollectionResponse.class, CustomSecurityAttributeDefinitionCollectionPage.class, SecurityAttributeDefinitionCollectionRequestBuilder.class);
    }
}
